package fr.nornetor.core.itinerary;

import fr.nornetor.core.engine.Waypoint;

import java.util.ArrayList;
import java.util.List;

/**
 * A search for itineraries: the waypoints (start first, end last), the bike and rider, the date,
 * and what the answer is to hold (query flags, not sent in the body).
 */
public class ItineraryRequest {

    public List<Waypoint> waypoints = new ArrayList<>();

    /** OWN, SHARED … */
    public String bikeType;

    /** BEGINNER, MEDIAN, EXPERT. */
    public String bikeProfile;

    public int averageSpeed;

    public List<String> transportModes = new ArrayList<>();

    /** ISO 8601, when given. */
    public String departureDate;

    public String arrivalDate;

    public transient boolean geometry = true;

    public transient boolean instructions = true;

    public transient boolean elevations;

    public transient boolean alternatives = true;

    public transient boolean energy;
}
