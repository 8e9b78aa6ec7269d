package fr.nornetor.core.engine;

/**
 * A place an itinerary starts at, goes through or ends at: a title and a position.
 */
public class Waypoint {

    /** Two waypoints closer than this (in degrees, about a metre) are at the same place. */
    private static final double SAME_LOCATION = 0.00001;

    public String title;

    public double latitude;

    public double longitude;

    public Waypoint() {
    }

    public Waypoint(String title, double latitude, double longitude) {
        this.title = title;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public boolean hasSameLocation(Waypoint other) {
        return other != null && Math.abs(other.latitude - latitude) < SAME_LOCATION && Math.abs(other.longitude - longitude) < SAME_LOCATION;
    }

    public GeoPoint toGeoPoint() {
        return new GeoPoint(latitude, longitude);
    }

    @Override
    public String toString() {
        return title + " (" + latitude + "," + longitude + ")";
    }
}
