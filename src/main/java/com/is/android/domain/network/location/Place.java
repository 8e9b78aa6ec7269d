package com.is.android.domain.network.location;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.util.Locale;

/**
 * A place of the network (address, stop, park, station ...) as the legacy services send it. The
 * "new*" fields and haschanged come from CheckPlaces, which tells whether a stored place has moved
 * or been renamed since it was saved.
 */
public class Place implements Parcelable {

    @SerializedName("id")
    protected String id;
    @SerializedName("name")
    protected String name;
    @SerializedName("lat")
    protected Double lat = 0d;
    @SerializedName("lon")
    protected Double lon = 0d;
    @SerializedName("city")
    protected String city;
    @SerializedName(value = "postalCode", alternate = {"postcode", "postCode"})
    protected String postCode;
    @SerializedName("type")
    protected String type;
    @SerializedName("address")
    protected String address;
    @SerializedName("restrictedName")
    private String restrictedName;
    @SerializedName("isFlight")
    private boolean isFlight;

    @SerializedName("haschanged")
    private int haschanged;
    @SerializedName("newtype")
    private String newtype;
    @SerializedName("newid")
    private String newid;
    @SerializedName("newname")
    private String newname;
    @SerializedName("newlat")
    private double newlat;
    @SerializedName("newlon")
    private double newlon;
    @SerializedName("newcity")
    private String newcity;

    public Place() {
    }

    public Place(String id, String name, Double lat, Double lon) {
        this.id = id;
        this.name = name;
        this.lat = lat;
        this.lon = lon;
    }

    protected Place(Parcel in) {
        id = in.readString();
        name = in.readString();
        lat = (Double) in.readValue(Double.class.getClassLoader());
        lon = (Double) in.readValue(Double.class.getClassLoader());
        city = in.readString();
        postCode = in.readString();
        type = in.readString();
        address = in.readString();
        restrictedName = in.readString();
        isFlight = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeValue(lat);
        dest.writeValue(lon);
        dest.writeString(city);
        dest.writeString(postCode);
        dest.writeString(type);
        dest.writeString(address);
        dest.writeString(restrictedName);
        dest.writeByte((byte) (isFlight ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Place> CREATOR = new Creator<Place>() {
        @Override
        public Place createFromParcel(Parcel in) {
            return new Place(in);
        }

        @Override
        public Place[] newArray(int size) {
            return new Place[size];
        }
    };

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

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLon() {
        return lon;
    }

    public void setLon(Double lon) {
        this.lon = lon;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * The name to show in a single-line address field: the one sent for it, else the name.
     */
    public String getRestrictedName() {
        return TextUtils.isEmpty(restrictedName) ? name : restrictedName;
    }

    public void setRestrictedName(String restrictedName) {
        this.restrictedName = restrictedName;
    }

    public boolean isFlight() {
        return isFlight;
    }

    public void setIsFlight(boolean isFlight) {
        this.isFlight = isFlight;
    }

    /**
     * "name, city", or the name alone when there is no city or the name already ends with it.
     */
    public String getNameAndCity() {
        if (TextUtils.isEmpty(city) || name == null || name.toLowerCase(Locale.getDefault()).endsWith(city.toLowerCase(Locale.getDefault()))) {
            return name;
        }
        return name + ", " + city;
    }

    /**
     * The name to show for the place: its name, else its address.
     */
    public String getDisplayName() {
        return TextUtils.isEmpty(name) ? address : name;
    }

    /**
     * The place as one line of address: its address, else "name, city".
     */
    public String getAddressString() {
        return TextUtils.isEmpty(address) ? getNameAndCity() : address;
    }

    /**
     * Null while the place has no coordinates.
     */
    public LatLng getPosition() {
        if (lat == null || lon == null) return null;
        return new LatLng(lat, lon);
    }

    /**
     * The same coordinates under the name the guidance's map links read.
     */
    public LatLng getLocation() {
        return getPosition();
    }

    /**
     * The id the services know this place by: its own id, or its coordinates ("lat;lon") when it
     * has none, as for an address picked on the map.
     */
    public String getPositionId() {
        return getPositionId(false);
    }

    /**
     * With onlyCoordinates, always the coordinates, e.g. "48.85;2.35".
     */
    public String getPositionId(boolean onlyCoordinates) {
        if (!onlyCoordinates && !TextUtils.isEmpty(id)) {
            return id;
        }
        return String.format(Locale.US, "%s;%s", lat, lon);
    }

    public int getHaschanged() {
        return haschanged;
    }

    public boolean hasChanged() {
        return haschanged == 1;
    }

    public String getNewtype() {
        return newtype;
    }

    public String getNewid() {
        return newid;
    }

    public String getNewname() {
        return newname;
    }

    public double getNewlat() {
        return newlat;
    }

    public double getNewlon() {
        return newlon;
    }

    public String getNewcity() {
        return newcity;
    }

    /**
     * Two places are the same when their ids match; places without an id match on coordinates.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Place)) return false;
        Place other = (Place) o;
        if (id != null || other.id != null) {
            return id != null && id.equals(other.id);
        }
        return java.util.Objects.equals(lat, other.lat) && java.util.Objects.equals(lon, other.lon);
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : java.util.Objects.hash(lat, lon);
    }

    @Override
    public String toString() {
        return "Place{id='" + id + "', name='" + name + "', type='" + type + "', lat=" + lat + ", lon=" + lon + '}';
    }
}
