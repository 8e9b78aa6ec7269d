package com.is.android.domain.network.location;

/**
 * The kinds of place the services know, as they prefix ids: "STOPAREA|SA:1", "ADDRESS|48.85;2.35".
 */
public enum PlaceType {
    ADDRESS,
    STOPAREA,
    STOPPOINT,
    STOPPLACE,
    PARK,
    PARKANDRIDE,
    BIKESHARINGSTATION,
    CARSHARINGSTATION,
    FLIGHT,
    EXTERNALLOCATION,
    RIDESHARINGPARK,
    EVENT;

    public static final String SEPARATOR = "|";

    /**
     * True when the id already starts with a kind of place, e.g. "STOPAREA|SA:1".
     */
    public static boolean startsWith(String id) {
        if (id == null) return false;
        for (PlaceType type : values()) {
            if (id.startsWith(type.name() + SEPARATOR)) return true;
        }
        return false;
    }
}
