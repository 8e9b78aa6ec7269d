/*
 * Maps road-type codes to localized names from the SDK resources, with PEDESTRIAN and FOOTWAY
 * sharing one name; any code outside the list gives null.
 */
package fr.nornetor.core.itinerary.utils;

import android.content.Context;

import fr.nornetor.core.R;

/**
 * Names a kind of road (cycleway, lane, steps …) for an instruction on a road without a name.
 */
public final class ItineraryInstructionRoadTypeUtils {

    private ItineraryInstructionRoadTypeUtils() {
    }

    public static String toReadableString(Context context, String roadType) {
        // A null code throws NullPointerException from the String switch; the empty string, which
        // is an instruction's default roadType, reaches the default case.
        switch (roadType) {
            case "CYCLEWAY":
                return context.getString(R.string.gv_road_type_cycleway);
            case "LANE":
                return context.getString(R.string.gv_road_type_lane);
            case "GREENWAY":
                return context.getString(R.string.gv_road_type_greenway);
            case "OPPOSITE":
                return context.getString(R.string.gv_road_type_opposite);
            case "SHAREBUSWAY":
                return context.getString(R.string.gv_road_type_sharebusway);
            case "PEDESTRIAN":
            case "FOOTWAY":
                return context.getString(R.string.gv_road_type_footway);
            case "LIVINGSTREET":
                return context.getString(R.string.gv_road_type_livingstreet);
            case "ZONE30":
                return context.getString(R.string.gv_road_type_zone30);
            case "STEPS":
                return context.getString(R.string.gv_road_type_steps);
            default:
                // Null tells the caller that there is no readable name, so the caller needs its
                // own fallback text, such as the road name.
                return null;
        }
    }
}
