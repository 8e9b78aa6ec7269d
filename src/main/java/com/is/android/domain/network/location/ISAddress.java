/*
 * Holds a place found from coordinates, as Gson reads it from JSON. toAddress converts it into an
 * android.location.Address. The class is not Parcelable; its id reaches the Address only through
 * that object's extras Bundle. lat and lon stay 0.0 when the JSON lacks them.
 */
package com.is.android.domain.network.location;

import android.location.Address;
import android.os.Bundle;
import com.google.gson.annotations.SerializedName;
import java.util.Locale;

/**
 * A place found from coordinates (reverse geocoding).
 */
public class ISAddress {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("label")
    private String label;
    @SerializedName("street")
    private String street;
    @SerializedName("city")
    private String city;
    @SerializedName("postalCode")
    private String postalCode;
    @SerializedName("country")
    private String country;
    @SerializedName("countryCode")
    private String countryCode;
    @SerializedName("lat")
    private double lat;
    @SerializedName("lon")
    private double lon;

    public ISAddress() {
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

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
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

    /**
     * The place as an Android address: the street (or name) on the first line, the postal code and
     * city on the second, its id in the extras.
     */
    public Address toAddress() {
        // The Address is created with the device's default locale.
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, street != null && !street.isEmpty() ? street : name);
        if (city != null && !city.isEmpty()) {
            // The postal code is prefixed with a space when present. For example, postal code
            // "75001" and city "Paris" give "75001 Paris", and with no postal code the line is
            // "Paris".
            address.setAddressLine(1, (postalCode == null || postalCode.isEmpty() ? "" : postalCode + " ") + city);
        }
        // These fields are copied even when null, so the Address returns null for any missing
        // part.
        address.setLocality(city);
        address.setPostalCode(postalCode);
        address.setCountryName(country);
        address.setCountryCode(countryCode);
        address.setLatitude(lat);
        address.setLongitude(lon);
        // Address has no field for the service's id, so the id is stored in the extras Bundle
        // under the key "id", where getExtras().getString("id") reads it back.
        Bundle extras = new Bundle();
        extras.putString("id", id);
        address.setExtras(extras);
        return address;
    }
}
