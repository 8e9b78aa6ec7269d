/*
 * Maps the eight compass codes, N through NW, to localized strings from the SDK resources; any
 * other code comes back as it was given.
 */
package fr.nornetor.core.itinerary.utils;

import android.content.Context;

import fr.nornetor.core.R;

/**
 * Says a cardinal direction (N, NE, E …) in words.
 */
public final class ItineraryInstructionCardinalDirectionUtils {

    private ItineraryInstructionCardinalDirectionUtils() {
    }

    public static String toReadableString(Context context, String cardinalDirection) {
        // A switch on a String throws NullPointerException when the value is null, so callers must
        // pass a non-null code.
        switch (cardinalDirection) {
            case "N":
                return context.getString(R.string.gv_cardinal_north);
            case "NE":
                return context.getString(R.string.gv_cardinal_north_east);
            case "E":
                return context.getString(R.string.gv_cardinal_east);
            case "SE":
                return context.getString(R.string.gv_cardinal_south_east);
            case "S":
                return context.getString(R.string.gv_cardinal_south);
            case "SW":
                return context.getString(R.string.gv_cardinal_south_west);
            case "W":
                return context.getString(R.string.gv_cardinal_west);
            case "NW":
                return context.getString(R.string.gv_cardinal_north_west);
            default:
                // An unknown code such as NNE is returned raw, so the caller still has something
                // to display.
                return cardinalDirection;
        }
    }
}
