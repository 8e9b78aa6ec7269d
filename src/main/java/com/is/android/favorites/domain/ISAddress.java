/*
 * Holds one address as Gson fields and turns it into an android.location.Address through
 * toAddress. Nothing is checked on set or on read, so any string field may be null.
 */
package com.is.android.favorites.domain;

import android.location.Address;
import android.os.Bundle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Locale;

/**
 * An address, as the server's reverse geocoding gives it and as a favorite place keeps it.
 */
public class ISAddress {

    @Expose
    private String id;

    @Expose
    private String name;

    @Expose
    private String label;

    @Expose
    private String street;

    @Expose
    private String city;

    /**
     * Gson reads this field from either a "postCode" or a "postalCode" key, and always writes it
     * back as "postCode".
     */
    @Expose
    @SerializedName(value = "postCode", alternate = {"postalCode"})
    private String postCode;

    @Expose
    private String country;

    @Expose
    private String countryCode;

    /**
     * A primitive double, so a JSON object without it leaves 0.0 here rather than null; lon
     * behaves the same way.
     */
    @Expose
    private double lat;

    @Expose
    private double lon;

    /**
     * Mode names stay plain strings here, not ISMode values.
     */
    @Expose
    private List<String> modes;

    public ISAddress() {
    }

    /**
     * The platform form of this address: the name (or street) as first line, "postcode city" as
     * second, and the id in the extras under "id".
     */
    public Address toAddress() {
        // Takes the default locale at the moment of the call, not when the object was built.
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, name != null ? name : street);
        String cityLine = ((postCode != null ? postCode + " " : "") + (city != null ? city : "")).trim();
        if (!cityLine.isEmpty()) {
            address.setAddressLine(1, cityLine);
        }
        address.setThoroughfare(street);
        address.setLocality(city);
        address.setPostalCode(postCode);
        address.setCountryName(country);
        address.setCountryCode(countryCode);
        address.setLatitude(lat);
        address.setLongitude(lon);
        // Address has no field of its own for the id, so the id, possibly null, goes into a fresh
        // extras Bundle under the key "id".
        Bundle extras = new Bundle();
        extras.putString("id", id);
        address.setExtras(extras);
        return address;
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

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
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
}
