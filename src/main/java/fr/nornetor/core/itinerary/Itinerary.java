package fr.nornetor.core.itinerary;

import fr.nornetor.core.engine.Waypoint;

import java.util.ArrayList;
import java.util.List;

/**
 * A route found by the routing service: where from and to, its kind (the criterion it answers),
 * its duration and distances, and its sections.
 */
public class Itinerary {

    public String id;

    /** The criterion the itinerary answers (RECOMMENDED, FASTEST, SAFEST …). */
    public String type;

    public Waypoint departure;

    public Waypoint arrival;

    public List<Waypoint> waypoints = new ArrayList<>();

    /** Seconds. */
    public int duration;

    public RoadTypeDistances distances = new RoadTypeDistances();

    public List<ItinerarySection> sections = new ArrayList<>();

    /** Gives each instruction its section, which the itinerary as read does not say. */
    public Itinerary linkSections() {
        for (ItinerarySection section : sections) {
            for (ItineraryInstruction instruction : section.getInstructions()) {
                instruction.section = section;
            }
        }
        return this;
    }

    @Override
    public String toString() {
        return id + " " + type;
    }
}
