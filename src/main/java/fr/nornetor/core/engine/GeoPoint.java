/*
 * Holds a latitude and longitude in degrees and measures great-circle distances between points
 * with the haversine formula, on a sphere with a radius of 6371 km.
 */
package fr.nornetor.core.engine;

/**
 * A point of the earth, in degrees.
 */
public class GeoPoint {

    public double latitude;

    public double longitude;

    public GeoPoint() {
    }

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * The great-circle distance to the other point, in metres.
     */
    public double distanceTo(GeoPoint other) {
        double r = 6371000;
        double dLat = Math.toRadians(other.latitude - latitude);
        double dLon = Math.toRadians(other.longitude - longitude);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(latitude)) * Math.cos(Math.toRadians(other.latitude)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        // The min keeps rounding from pushing sqrt(a) above 1, where asin would return NaN for
        // nearly opposite points.
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    @Override
    public String toString() {
        return latitude + "," + longitude;
    }
}
