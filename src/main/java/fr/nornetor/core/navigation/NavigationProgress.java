package fr.nornetor.core.navigation;

import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.itinerary.ItineraryInstruction;

import java.util.Date;

/**
 * Where the rider is on the itinerary at one moment: the instructions around, the position snapped
 * on the route, the speed and what remains.
 */
public class NavigationProgress {

    /** Where the rider is on the section's line. */
    public static class Segment {
        /** Metres from the start of the section. */
        public double distanceFromSectionStart;
    }

    public Date created = new Date();

    /** The instruction just passed. */
    public ItineraryInstruction previousInstruction;

    /** The instruction coming. */
    public ItineraryInstruction currentInstruction;

    /** The one after, or null. */
    public ItineraryInstruction nextInstruction;

    public GeoPoint snappedLocation;

    public Segment currentSegment = new Segment();

    /** Metres per second. */
    public double speed;

    public double distanceToNextInstruction;

    public double distanceToArrival;

    /** Seconds. */
    public long timeToArrival;

    public boolean isLastItineraryInstruction;

    @Override
    public String toString() {
        return "progress " + distanceToArrival + "m / " + timeToArrival + "s";
    }
}
