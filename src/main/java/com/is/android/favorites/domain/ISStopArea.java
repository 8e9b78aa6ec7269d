/*
 * Holds a stop area as Gson-exposed fields: its ids, name, city, postal code, a position, mode
 * names as plain strings and the list of lines calling there. All of them are set only through the
 * setters or by deserialization, with no checks, and lists are stored as the caller passes them.
 */
package com.is.android.favorites.domain;

import com.google.gson.annotations.Expose;
import java.util.List;

/**
 * A stop area kept in a favorite: identity, position, modes and the lines that call at it.
 */
public class ISStopArea {
    @Expose
    private String id;
    @Expose
    private String name;
    @Expose
    private String extId1;
    @Expose
    private String city;
    @Expose
    private String postalCode;
    /**
     * lat and lon are primitives and read 0.0 when the JSON leaves them out.
     */
    @Expose
    private double lat;
    @Expose
    private double lon;
    @Expose
    private List<String> modes;
    /**
     * ISStopPoint nests a whole ISStopArea, so a serialized stop point carries this list of lines
     * with it.
     */
    @Expose
    private List<ISLine> lines;

    public ISStopArea() {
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

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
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

    public List<ISLine> getLines() {
        return lines;
    }

    public void setLines(List<ISLine> lines) {
        this.lines = lines;
    }
}
