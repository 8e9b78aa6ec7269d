/*
 * Builds a cache key for a route from its departure, optional waypoint and arrival places, written
 * in that order and joined by commas, where each place becomes its type directly followed by its
 * id.
 */
package com.is.android.favorites;

import com.is.android.favorites.domain.ISPlace;

import java.util.List;

public class FavoriteHelper {

    private FavoriteHelper() {
    }

    public static String getCacheId(ISPlace departure, ISPlace arrival, List<ISPlace> waypoint) {
        // Only the first waypoint enters the key, and an empty list gives the same key as a null
        // waypoint.
        return getCacheId(departure, arrival, waypoint.isEmpty() ? null : waypoint.get(0));
    }

    public static String getCacheId(ISPlace departure, ISPlace arrival, ISPlace waypoint) {
        StringBuilder stringBuilder = new StringBuilder();
        appendPOIDescription(stringBuilder, departure);
        stringBuilder.append(",");
        appendPOIDescription(stringBuilder, waypoint);
        stringBuilder.append(",");
        appendPOIDescription(stringBuilder, arrival);
        return stringBuilder.toString();
    }

    private static void appendPOIDescription(StringBuilder stringBuilder, ISPlace place) {
        // A null place appends the text null twice, so a missing waypoint shows as nullnull
        // between the two commas.
        stringBuilder.append(place == null ? null : place.getType());
        stringBuilder.append(place != null ? place.getId() : null);
    }
}
