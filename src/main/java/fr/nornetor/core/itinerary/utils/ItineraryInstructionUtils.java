/*
 * Turns an itinerary instruction into a localized sentence for display, either as plain text or
 * with HTML bold tags around the key words. The cardinal-direction variants fill the
 * "[ORIENTATION]" placeholder of an orientation template when the instruction carries a cardinal
 * direction. Otherwise they fall back to the type-based text. The type-based path picks a resource
 * string from the instruction type, then addStreet resolves the "[ON]" placeholder and appends the
 * road name. Both paths get the road name from getRoadName, which substitutes a readable road-type
 * label when the name is empty and the type is one of a fixed set.
 */
package fr.nornetor.core.itinerary.utils;

import android.content.Context;

import fr.nornetor.core.R;
import fr.nornetor.core.itinerary.ItineraryInstruction;
import fr.nornetor.core.utils.Strings;

/**
 * Stateless helper: every method is static and reads only the Context resources and the
 * instruction fields.
 */
public class ItineraryInstructionUtils {

    /**
     * Returns a string describing instruction.<br>
     *
     * @param itineraryInstruction instruction.
     * @return readable string.
     */
    public static String toReadableCardinalDirectionHtmlString(Context context, ItineraryInstruction itineraryInstruction) {
        // The true flag makes the direction and the road name come out wrapped in <b> tags.
        return readableCardinalDirectionString(context, itineraryInstruction, true);
    }

    /**
     * Returns a string describing instruction.<br>
     *
     * @param itineraryInstruction instruction.
     * @return readable string.
     */
    public static String toReadableCardinalDirectionString(Context context, ItineraryInstruction itineraryInstruction) {
        return readableCardinalDirectionString(context, itineraryInstruction, false);
    }

    /**
     * The readable direction replaces "[ORIENTATION]". Then "[ON]" becomes the gv_navigation_on
     * text and the road name is appended at the end of the sentence, or "[ON]" is removed when
     * there is no road name. For example, a template like "Head [ORIENTATION] [ON]" with direction
     * "north" and road "Main St" gives "Head north " + on-text + " Main St". Unlike addStreet,
     * plain mode keeps hyphens in the road name here.
     */
    private static String readableCardinalDirectionString(Context context, ItineraryInstruction itineraryInstruction, boolean html) {
        String readableString;
        String roadName = getRoadName(context, itineraryInstruction);

        String stringFormat = context.getString(R.string.gv_navigation_take_orientation);

        // Without a cardinal direction the orientation template cannot be filled, so the
        // type-based sentence is used instead, and it applies its own road-name handling.
        if (itineraryInstruction.cardinalDirection != null) {
            String cardinalReadableString = ItineraryInstructionCardinalDirectionUtils.toReadableString(context, itineraryInstruction.cardinalDirection);

            readableString = stringFormat.replace("[ORIENTATION]", (html ? "<b>" : "") + cardinalReadableString + (html ? "</b>" : ""));

            if (!Strings.isNullOrEmpty(roadName)) {
                readableString = readableString.replace("[ON]", context.getString(R.string.gv_navigation_on));
                readableString += (html ? " <b>" : " ") + roadName + (html ? "</b>" : "");
            } else {
                // Only the placeholder is removed, so any spaces the template puts around it stay
                // in the result.
                readableString = readableString.replace("[ON]", "");
            }
        } else {
            // Cardinal information lacking: fallback on regular string instead
            readableString = readableString(context, itineraryInstruction, html);

        }

        return readableString;
    }

    /**
     * Returns a string describing instruction.<br>
     *
     * @param itineraryInstruction instruction.
     * @return readable string.
     */
    public static String toReadableHtmlString(Context context, ItineraryInstruction itineraryInstruction) {
        return readableString(context, itineraryInstruction, true);
    }

    /**
     * Returns a string describing instruction.<br>
     *
     * @param itineraryInstruction instruction.
     * @return readable string.
     */
    public static String toReadableString(Context context, ItineraryInstruction itineraryInstruction) {
        return readableString(context, itineraryInstruction, false);
    }

    /**
     * The switch compares exact, case-sensitive strings, and type must be non-null because
     * switching on a null String throws NullPointerException. A type with no case leaves the empty
     * string, which addStreet returns unchanged whether or not a road name exists.
     */
    private static String readableString(Context context, ItineraryInstruction itineraryInstruction, boolean html) {
        String readableString = "";
        switch (itineraryInstruction.type) {
            case "UNKNOWN":
                readableString = context.getString(R.string.gv_navigation_unknown_direction);
                break;
            // HEAD_ON and GO_STRAIGHT share the same text, but addStreet gives GO_STRAIGHT alone
            // the straight-forward wording when there is no road name.
            case "HEAD_ON":
            case "GO_STRAIGHT":
                readableString = context.getString(R.string.gv_navigation_go_straight);
                break;
            case "U_TURN":
                readableString = context.getString(R.string.gv_navigation_u_turn);
                break;
            // Each roundabout case passes the exit number twice: as the quantity that selects the
            // locale's plural form, and as the format argument. So ROUND_ABOUT_EXIT_3 formats with
            // 3. Only exits 1 to 9 have cases.
            case "ROUND_ABOUT_EXIT_1":
                readableString = context.getResources().getQuantityString(R.plurals.gv_navigation_round_about_exit, 1, 1);
                break;
            case "ROUND_ABOUT_EXIT_2":
                readableString = context.getResources().getQuantityString(R.plurals.gv_navigation_round_about_exit, 2, 2);
                break;
            case "ROUND_ABOUT_EXIT_3":
                readableString = context.getResources().getQuantityString(R.plurals.gv_navigation_round_about_exit, 3, 3);
                break;
            case "ROUND_ABOUT_EXIT_4":
                readableString = context.getResources().getQuantityString(R.plurals.gv_navigation_round_about_exit, 4, 4);
                break;
            case "ROUND_ABOUT_EXIT_5":
                readableString = context.getResources().getQuantityString(R.plurals.gv_navigation_round_about_exit, 5, 5);
                break;
            case "ROUND_ABOUT_EXIT_6":
                readableString = context.getResources().getQuantityString(R.plurals.gv_navigation_round_about_exit, 6, 6);
                break;
            case "ROUND_ABOUT_EXIT_7":
                readableString = context.getResources().getQuantityString(R.plurals.gv_navigation_round_about_exit, 7, 7);
                break;
            case "ROUND_ABOUT_EXIT_8":
                readableString = context.getResources().getQuantityString(R.plurals.gv_navigation_round_about_exit, 8, 8);
                break;
            case "ROUND_ABOUT_EXIT_9":
                readableString = context.getResources().getQuantityString(R.plurals.gv_navigation_round_about_exit, 9, 9);
                break;
            // The name of the bike sharing system of the instruction's section replaces
            // "[SHARED_BIKE]", so section must be non-null for this type. Any "[ON]" in the text
            // is still left for addStreet.
            case "TAKE_SHARED_BIKE":
                readableString = context.getString(R.string.gv_navigation_shared_bike_take);
                if (html) {
                    readableString = readableString.replace("[SHARED_BIKE]", "<b>" + itineraryInstruction.section.getBikeSharingSystemName() + "</b>");
                } else {
                    readableString = readableString.replace("[SHARED_BIKE]", itineraryInstruction.section.getBikeSharingSystemName());
                }

                break;
            case "DROP_SHARED_BIKE":
                readableString = context.getString(R.string.gv_navigation_shared_bike_drop);
                if (html) {
                    readableString = readableString.replace("[SHARED_BIKE]", "<b>" + itineraryInstruction.section.getBikeSharingSystemName() + "</b>");
                } else {
                    readableString = readableString.replace("[SHARED_BIKE]", itineraryInstruction.section.getBikeSharingSystemName());
                }
                break;
            case "TAKE_PUBLIC_TRANSPORT":
                readableString = context.getString(R.string.gv_navigation_public_transport_take);
                break;
            case "LEAVE_PUBLIC_TRANSPORT":
                readableString = context.getString(R.string.gv_navigation_public_transport_leave);
                break;
            case "TURN_SLIGHT_RIGHT":
                readableString = context.getString(R.string.gv_navigation_turn_slight_right);
                break;
            case "TURN_RIGHT":
                readableString = context.getString(R.string.gv_navigation_turn_right);
                break;
            case "TURN_SHARP_RIGHT":
                readableString = context.getString(R.string.gv_navigation_turn_sharp_right);
                break;
            case "TURN_SLIGHT_LEFT":
                readableString = context.getString(R.string.gv_navigation_turn_slight_left);
                break;
            case "TURN_SHARP_LEFT":
                readableString = context.getString(R.string.gv_navigation_turn_sharp_left);
                break;
            case "TURN_LEFT":
                readableString = context.getString(R.string.gv_navigation_turn_left);
                break;
            case "ELEVATOR":
                readableString = context.getString(R.string.gv_navigation_elevator);
                break;
            case "CROSSING":
                readableString = context.getString(R.string.gv_navigation_crossing);
                break;
            case "REACHED_YOUR_DESTINATION":
                readableString = context.getString(R.string.gv_navigation_reached_destination);
                break;
            case "REACHED_THE_STATION":
                readableString = context.getString(R.string.gv_navigation_reached_destination_station);
                break;
            case "REACH_VIA_LOCATION":
                readableString = context.getString(R.string.gv_navigation_reach_via_location);
                break;
            case "ENTER_AGAINST_ALLOWED_DIRECTION":
                readableString = context.getString(R.string.gv_navigation_enter_against_allowed_direction);
                break;
        }
        return addStreet(context, itineraryInstruction, readableString, html);
    }

    /**
     * With a road name, "[ON]" becomes the gv_navigation_on text and the name is appended after a
     * space. Text without the placeholder gets no road name at all. Plain mode turns hyphens into
     * spaces, so "A-B" reads "A B"; HTML mode keeps them and adds bold. Without a road name,
     * GO_STRAIGHT turns the placeholder into the straight-forward text and every other type simply
     * drops it.
     */
    private static String addStreet(Context context, ItineraryInstruction itineraryInstruction, String initialString, boolean html) {
        String finalString = initialString;
        String roadName = getRoadName(context, itineraryInstruction);

        if (!Strings.isNullOrEmpty(roadName)) {
            if (finalString.contains("[ON]")) {
                finalString = finalString.replace("[ON]", context.getString(R.string.gv_navigation_on));
                finalString += " " + (html ? "<b>" + roadName + "</b>" : roadName.replace("-", " "));
            }
        } else {
            if (itineraryInstruction.type.equals("GO_STRAIGHT")) {
                finalString = finalString.replace("[ON]", context.getString(R.string.gv_navigation_straight_forward));
            } else {
                finalString = finalString.replace("[ON]", "");
            }
        }
        return finalString;
    }

    /**
     * Returns the instruction's own road name unless it is null or empty and the road type is one
     * of the ten listed types. In that case the road type's readable label stands in; an unnamed
     * CYCLEWAY, for instance, gets the CYCLEWAY label. For any other type an empty or null name is
     * returned as is, and callers treat that as no road name. roadType is read only when the name
     * is empty, and it must then be non-null.
     */
    public static String getRoadName(Context context, ItineraryInstruction itineraryInstruction) {
        String roadName = null;
        if (Strings.isNullOrEmpty(itineraryInstruction.roadName) && (itineraryInstruction.roadType.equals("CYCLEWAY")
                || itineraryInstruction.roadType.equals("LANE")
                || itineraryInstruction.roadType.equals("GREENWAY")
                || itineraryInstruction.roadType.equals("OPPOSITE")
                || itineraryInstruction.roadType.equals("SHAREBUSWAY")
                || itineraryInstruction.roadType.equals("PEDESTRIAN")
                || itineraryInstruction.roadType.equals("FOOTWAY")
                || itineraryInstruction.roadType.equals("LIVINGSTREET")
                || itineraryInstruction.roadType.equals("ZONE30")
                || itineraryInstruction.roadType.equals("STEPS"))) {
            roadName = ItineraryInstructionRoadTypeUtils.toReadableString(context, itineraryInstruction.roadType);
        } else {
            roadName = itineraryInstruction.roadName;
        }
        return roadName;
    }

}
