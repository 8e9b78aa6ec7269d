/*
 * Holds a place of some Type with coordinates, city, name and optional linked stop area, park,
 * park-and-ride, ride-sharing park or company place. Name, city and coordinates are written both
 * to the place's own fields and to an inner ISAddress, but are read back only from that address.
 * The address is read from JSON but left out when writing, so the own fields carry these values
 * out, with name under the key label.
 */
package com.is.android.favorites.domain;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ISPlace {

    @Expose
    @SerializedName("label")
    private String name;

    @Expose
    private String id;

    @Expose
    private String city;

    @Expose
    private double lon;

    @Expose
    private double lat;

    @Expose
    private Type type;

    @Expose
    private ISStopArea stopArea;

    @Expose
    private ISPark park;

    @Expose
    private ISParkAndRide parkAndRide;

    @Expose
    private ISRideSharingPark rideSharingPark;

    @Expose
    private ISCompanyPlace companyPlace;

    @Expose(serialize = false)
    private ISAddress address;

    /**
     * The address must exist before any setter runs, because each of the four setters writes
     * through to it. Gson also uses this constructor, so parsed JSON without an address keeps this
     * empty one, and the getters then return its values rather than the parsed lat, lon, name or
     * city.
     */
    public ISPlace() {
        this.address = new ISAddress();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLat(double lat) {
        this.lat = lat;
        this.address.setLat(lat);
    }

    public void setLon(double lon) {
        this.lon = lon;
        this.address.setLon(lon);
    }

    public void setName(String name) {
        this.name = name;
        this.address.setName(name);
    }

    public void setCity(String city) {
        this.city = city;
        this.address.setCity(city);
    }

    public double getLat() {
        // The address can be null after setAddress(null) or a null address in the JSON, and in
        // that case 0 is returned.
        if (address != null) {
            return address.getLat();
        }
        return 0;
    }

    public double getLon() {
        if (address != null) {
            return address.getLon();
        }
        return 0;
    }

    public String getCity() {
        return address.getCity();
    }

    public String getName() {
        return address.getName();
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public ISStopArea getStopArea() {
        return stopArea;
    }

    public void setStopArea(ISStopArea stopArea) {
        this.stopArea = stopArea;
    }

    public ISPark getPark() {
        return park;
    }

    public void setPark(ISPark park) {
        this.park = park;
    }

    public ISParkAndRide getParkAndRide() {
        return parkAndRide;
    }

    public void setParkAndRide(ISParkAndRide parkAndRide) {
        this.parkAndRide = parkAndRide;
    }

    public ISRideSharingPark getRideSharingPark() {
        return rideSharingPark;
    }

    public void setRideSharingPark(ISRideSharingPark rideSharingPark) {
        this.rideSharingPark = rideSharingPark;
    }

    public ISCompanyPlace getCompanyPlace() {
        return companyPlace;
    }

    public void setCompanyPlace(ISCompanyPlace companyPlace) {
        this.companyPlace = companyPlace;
    }

    public ISAddress getAddress() {
        return address;
    }

    /**
     * Replaces the address the getters read from, so getName and the coordinates switch to the new
     * object while the place's own fields keep their old values.
     */
    public void setAddress(ISAddress address) {
        this.address = address;
    }

    @Override
    public String toString() {
        // Gives the type name and coordinates, for example STOPAREA|45.19,5.72.
        return type.name() + "|" + getLat() + "," + getLon();
    }

    public enum Type {
        //INFO: do not change the order in this enum because we have an enum ordinal based API

        STOP_AREA,
        ADDRESS,
        BIKE_SHARING_STATION,
        PARK_AND_RIDE,
        PARK,
        CAR_SHARING_STATION,
        FLIGHT,
        EXTERNAL_LOCATION,
        RIDE_SHARING_PARK,
        EVENT,
        COMPANY_PLACE,
        STOP_POINT,
        STOP_PLACE,
        PARKANDRIDE,
        STOPAREA,
        STOPPOINT,
        COMPANYPLACE;

        /**
         * Maps a stored ordinal back to a Type and normalizes it. Ordinal 0 gives STOPAREA, 3
         * gives PARKANDRIDE, 10 gives COMPANYPLACE and 11 gives STOPPOINT, while 1 gives ADDRESS
         * unchanged. Any ordinal outside 0 to 16 falls back to ADDRESS.
         */
        public static Type fromOrdinal(int ordinal) {
            for (Type value : Type.values()) {
                if (value.ordinal() == ordinal) {
                    return normalizeType(value);
                }
            }
            return ADDRESS;
        }

        /**
         * Only these four underscored forms are folded into their joined twins, while STOP_PLACE,
         * RIDE_SHARING_PARK and the rest come back as they are.
         */
        private static Type normalizeType(Type type) {
            if (type == STOP_AREA) return STOPAREA;
            else if (type == STOP_POINT) return STOPPOINT;
            else if (type == COMPANY_PLACE) return COMPANYPLACE;
            else if (type == PARK_AND_RIDE) return PARKANDRIDE;
            return type;
        }
    }
}
