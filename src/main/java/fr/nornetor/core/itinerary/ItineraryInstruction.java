package fr.nornetor.core.itinerary;

/**
 * One instruction of a section: what to do (type), on which road, towards where, and how far the
 * next one is.
 */
public class ItineraryInstruction {

    /** Its rank in the itinerary. */
    public int index;

    /** GO_STRAIGHT, TURN_LEFT, TAKE_SHARED_BIKE, REACHED_YOUR_DESTINATION … */
    public String type;

    public String roadName;

    /** CYCLEWAY, LANE, STEPS … */
    public String roadType = "";

    /** N, NE, E … for the first instruction. */
    public String cardinalDirection;

    public double latitude;

    public double longitude;

    /** Metres from this instruction to the next. */
    public double distanceToNextInstruction;

    /** Metres from the start of the section to this instruction. */
    public double distanceFromSectionStart;

    /** The section that holds the instruction, set once the itinerary is read. */
    public transient ItinerarySection section;
}
