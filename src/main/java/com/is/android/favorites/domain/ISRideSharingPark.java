/*
 * Keeps a ride-sharing park as Gson-exposed id, name, city and a latitude and longitude, each with
 * a getter and setter that store values as given. The two coordinates are primitives and stay at
 * 0.0 when absent from the JSON.
 */
package com.is.android.favorites.domain;

import com.google.gson.annotations.Expose;

/**
 * A ride-sharing park kept in a favorite place.
 */
public class ISRideSharingPark {
    @Expose
    private String id;
    @Expose
    private String name;
    @Expose
    private String city;
    @Expose
    private double lat;
    @Expose
    private double lon;

    public ISRideSharingPark() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
