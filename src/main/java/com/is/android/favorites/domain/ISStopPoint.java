/*
 * Holds a stop point with its own position, mode names, audio and wheelchair information, and a
 * nested ISStopArea for the area it belongs to. Gson reads and writes the nested area, with its
 * lines, together with the point, so the JSON of one stop point holds the full area object. No
 * setter checks its argument, and lists and the nested area are kept as the same references that
 * were passed in.
 */
package com.is.android.favorites.domain;

import com.google.gson.annotations.Expose;
import java.util.List;

/**
 * A stop point kept in a favorite, with the stop area it belongs to.
 */
public class ISStopPoint {
    @Expose
    private String id;
    @Expose
    private String name;
    @Expose
    private String extId1;
    @Expose
    private String city;
    /**
     * Primitive coordinates stay at 0.0 when the JSON omits them, unlike the reference fields,
     * which stay null.
     */
    @Expose
    private double lat;
    @Expose
    private double lon;
    @Expose
    private List<String> modes;
    /**
     * Audio and wheelchair data are free strings here, not the FacilityAvailability enum that
     * ISLineMobilityFacilities uses, so no fixed set of values is enforced.
     */
    @Expose
    private String audioInformation;
    @Expose
    private String wheelchairBoarding;
    /**
     * Nothing sets this on construction, so it is null until a setter or the JSON provides it;
     * callers reading the area must check for that.
     */
    @Expose
    private ISStopArea stopArea;

    public ISStopPoint() {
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

    public String getExtId1() {
        return extId1;
    }

    public void setExtId1(String extId1) {
        this.extId1 = extId1;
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

    public List<String> getModes() {
        return modes;
    }

    public void setModes(List<String> modes) {
        this.modes = modes;
    }

    public String getAudioInformation() {
        return audioInformation;
    }

    public void setAudioInformation(String audioInformation) {
        this.audioInformation = audioInformation;
    }

    public String getWheelchairBoarding() {
        return wheelchairBoarding;
    }

    public void setWheelchairBoarding(String wheelchairBoarding) {
        this.wheelchairBoarding = wheelchairBoarding;
    }

    public ISStopArea getStopArea() {
        return stopArea;
    }

    public void setStopArea(ISStopArea stopArea) {
        this.stopArea = stopArea;
    }
}
