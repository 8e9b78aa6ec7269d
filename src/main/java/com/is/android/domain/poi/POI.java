/*
 * Wraps a place with the mode code that says what kind of place it is, plus local flags for
 * history, favourite and an icon, so trip search screens can pass it around and parcel it. Most
 * getters reach into the wrapped place and give null when there is none. The conversion methods
 * translate between this form and two others: the Poi of the newer screens, keyed by lower-case
 * underscored type names, and the ISPlace that favourites store, keyed by an enum. Each pair maps
 * type names both ways and derives the mode from the kind.
 */
package com.is.android.domain.poi;

import android.os.Parcel;
import android.os.Parcelable;

import com.calberio.model.core.data.place.Poi;
import com.google.android.gms.maps.model.LatLng;
import com.is.android.domain.network.location.Place;
import com.is.android.domain.network.location.bikesharingstation.BikeSharingStation;
import com.is.android.domain.network.location.carsharingstation.CarSharingStation;
import com.is.android.domain.network.location.event.Event;
import com.is.android.domain.network.location.Flight;
import com.is.android.domain.network.location.SearchPlace;
import com.is.android.domain.network.location.parks.Park;
import com.is.android.domain.network.location.parks.ParkAndRide;
import com.is.android.domain.network.location.stop.StopArea;
import com.is.android.domain.network.location.stop.StopPoint;
import com.is.android.domain.ridesharing.RideSharingPark;
import com.is.android.favorites.domain.ISPlace;
import com.is.android.tools.Tools;

/**
 * A point of interest as the trip search holds it: a place and the kind of place it is. The mode
 * is the code Tools.getPlaceMode gives: 1 stop, 2 address, 3 bike-sharing station, 4 park and
 * ride, 5 park, 6 car-sharing station, 7 flight, 8 external location, 9 ride-sharing park,
 * 10 event, 12 the user's position, 16 stop place.
 */
public class POI implements Parcelable {

    public static final int MODE_STOP = 1;
    public static final int MODE_ADDRESS = 2;
    public static final int MODE_MY_POSITION = 12;

    private int mode;
    private Place data;
    /**
     * Stays -1 until a database id is set, and the parcel carries it so that a copy keeps it.
     */
    private int idDatabase = -1;
    private boolean history;
    private boolean favorite;
    private int drawableIdRes;

    public POI() {
    }

    public POI(int mode, Place data) {
        this.mode = mode;
        this.data = data;
    }

    /**
     * The mode follows the place's type.
     */
    public POI(Place data) {
        // The mode is derived once, here; a later change to the place's type does not update it.
        this(Tools.getPlaceMode(data), data);
    }

    protected POI(Parcel in) {
        mode = in.readInt();
        // Place's class loader must also resolve subclasses such as StopPoint, and the read order
        // must match writeToParcel.
        data = in.readParcelable(Place.class.getClassLoader());
        idDatabase = in.readInt();
        history = in.readByte() != 0;
        favorite = in.readByte() != 0;
        drawableIdRes = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mode);
        dest.writeParcelable(data, flags);
        dest.writeInt(idDatabase);
        dest.writeByte((byte) (history ? 1 : 0));
        dest.writeByte((byte) (favorite ? 1 : 0));
        dest.writeInt(drawableIdRes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<POI> CREATOR = new Creator<POI>() {
        @Override
        public POI createFromParcel(Parcel in) {
            return new POI(in);
        }

        @Override
        public POI[] newArray(int size) {
            return new POI[size];
        }
    };

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public Place getData() {
        return data;
    }

    public void setData(Place data) {
        this.data = data;
    }

    public int getIdDatabase() {
        return idDatabase;
    }

    public void setIdDatabase(int idDatabase) {
        this.idDatabase = idDatabase;
    }

    public boolean isHistory() {
        return history;
    }

    public void setHistory(boolean history) {
        this.history = history;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public int getDrawableIdRes() {
        return drawableIdRes;
    }

    public void setDrawableIdRes(int drawableIdRes) {
        this.drawableIdRes = drawableIdRes;
    }

    public String getId() {
        return data == null ? null : data.getId();
    }

    public String getCity() {
        return data == null ? null : data.getCity();
    }

    public String getNameAndCity() {
        return data == null ? null : data.getNameAndCity();
    }

    public String getDisplayName() {
        return data == null ? null : data.getDisplayName();
    }

    public String getAddressString() {
        return data == null ? null : data.getAddressString();
    }

    public LatLng getPosition() {
        return data == null ? null : data.getPosition();
    }

    public String getPositionId() {
        return data == null ? null : data.getPositionId();
    }

    /**
     * The id the services take for this point, e.g. "STOPAREA|SA:1" or "ADDRESS|48.85;2.35".
     */
    public String getIdWithPrefix() {
        return Tools.getIdPlaceForWS(this);
    }

    /**
     * The same point for the newer screens.
     */
    public Poi toNewPoi() {
        // Without a place there is nothing to convert and null comes back, unlike toISPlace, which
        // returns an empty ISPlace.
        if (data == null) return null;
        String type = data.getType() != null ? toNewPoiType(data.getType()) : Poi.TYPE_ADDRESS;
        // The user's position is flagged by mode rather than by the place's type, so this
        // overrides the type mapped above.
        if (mode == MODE_MY_POSITION) type = Poi.TYPE_USER_POSITION;
        // A missing name becomes an empty string and a missing latitude or longitude becomes 0,
        // since LatLng takes primitive doubles.
        return new Poi(data.getName() == null ? "" : data.getName(), data.getCity(), data.getPostCode(), type,
                new LatLng(data.getLat() == null ? 0 : data.getLat(), data.getLon() == null ? 0 : data.getLon()),
                getIdWithPrefix(), java.util.Collections.emptyList());
    }

    /**
     * The legacy STOPAREA, BIKESHARINGSTATION… as the newer screens' stop_area, bike_sharing_station…
     */
    private static String toNewPoiType(String type) {
        // Defaults to the type in lower case, so a type with no matching enum name, such as
        // ADDRESS, gives address.
        String kind = type.toLowerCase(java.util.Locale.ROOT);
        for (ISPlace.Type t : ISPlace.Type.values()) {
            // An enum name matches when it equals the type once its underscores are dropped, and
            // the length test prefers the underscored form. STOPAREA matches both STOPAREA and
            // STOP_AREA; only STOP_AREA is longer than eight letters, so the result is stop_area.
            // The comparison is case-sensitive, so a type that is already lower case is never
            // mapped.
            if (t.name().replace("_", "").equals(type) && t.name().length() > kind.length()) {
                kind = t.name().toLowerCase(java.util.Locale.ROOT);
            }
        }
        return kind;
    }

    /**
     * A point picked on the newer screens (search): the inverse of toNewPoi.
     */
    public static POI fromNewPoi(Poi poi) {
        if (poi == null) return null;
        String id = poi.getId();
        // The place id is the part after the first '|', so "STOPAREA|SA:1" gives "SA:1"; an id
        // without '|' is kept whole, because indexOf returns -1.
        Place place = new Place(id.substring(id.indexOf('|') + 1), poi.getName(), poi.getLatLng().latitude, poi.getLatLng().longitude);
        place.setCity(poi.getCity());
        place.setPostCode(poi.getPostalCode());
        boolean myPosition = Poi.TYPE_USER_POSITION.equals(poi.getType());
        // the newer screens' stop_area, bike_sharing_station… are the legacy STOPAREA, BIKESHARINGSTATION…
        place.setType(myPosition ? Poi.TYPE_ADDRESS : poi.getType().replace("_", "").toUpperCase(java.util.Locale.ROOT));
        // Other points go through the Place constructor, so their mode is derived from the type
        // set just above.
        return myPosition ? new POI(MODE_MY_POSITION, place) : new POI(place);
    }

    /**
     * The point as favourites store it.
     */
    public ISPlace toISPlace() {
        ISPlace place = new ISPlace();
        // A point without a place still yields an ISPlace, with none of its fields set.
        if (data == null) return place;
        place.setId(data.getId());
        place.setName(data.getName());
        place.setCity(data.getCity());
        // Coordinates are copied only when present; otherwise the ISPlace defaults stay.
        if (data.getLat() != null) place.setLat(data.getLat());
        if (data.getLon() != null) place.setLon(data.getLon());
        place.setType(toISPlaceType());
        return place;
    }

    private ISPlace.Type toISPlaceType() {
        switch (mode) {
            case MODE_STOP:
                // Mode 1 covers both stop kinds, so the place's class decides between them.
                return data instanceof StopPoint ? ISPlace.Type.STOPPOINT : ISPlace.Type.STOPAREA;
            case 3:
                return ISPlace.Type.BIKE_SHARING_STATION;
            case 4:
                return ISPlace.Type.PARKANDRIDE;
            case 5:
                return ISPlace.Type.PARK;
            case 6:
                return ISPlace.Type.CAR_SHARING_STATION;
            case 7:
                return ISPlace.Type.FLIGHT;
            case 8:
                return ISPlace.Type.EXTERNAL_LOCATION;
            case 9:
                return ISPlace.Type.RIDE_SHARING_PARK;
            case 10:
                return ISPlace.Type.EVENT;
            case 16:
                return ISPlace.Type.STOP_PLACE;
            // Addresses, the user's position and any unlisted code all end up as ADDRESS, so a
            // saved user position comes back from fromISPlace as a plain address with mode 2.
            default:
                return ISPlace.Type.ADDRESS;
        }
    }

    /**
     * A stored favourite point back as a POI; null for null.
     */
    public static POI fromISPlace(ISPlace place) {
        if (place == null) return null;
        Place data;
        int mode;
        // Favourites saved without a type are treated as addresses.
        ISPlace.Type type = place.getType() == null ? ISPlace.Type.ADDRESS : place.getType();
        switch (type) {
            // Both the underscored and the joined enum spellings lead to the same place class,
            // type string and mode, so favourites saved under either spelling read back alike.
            case STOP_AREA:
            case STOPAREA:
                data = new StopArea();
                data.setType("STOPAREA");
                mode = 1;
                break;
            case STOP_POINT:
            case STOPPOINT:
                data = new StopPoint();
                data.setType("STOPPOINT");
                mode = 1;
                break;
            case STOP_PLACE:
                data = new Place();
                data.setType("STOPPLACE");
                mode = 16;
                break;
            case BIKE_SHARING_STATION:
                data = new BikeSharingStation();
                data.setType("BIKESHARINGSTATION");
                mode = 3;
                break;
            case PARK_AND_RIDE:
            case PARKANDRIDE:
                data = new ParkAndRide();
                data.setType("PARKANDRIDE");
                mode = 4;
                break;
            case PARK:
                data = new Park<>();
                data.setType("PARK");
                mode = 5;
                break;
            case CAR_SHARING_STATION:
                data = new CarSharingStation();
                data.setType("CARSHARINGSTATION");
                mode = 6;
                break;
            case FLIGHT:
                data = new Flight();
                // A flight is marked through its flag rather than a type string, and the event
                // below gets neither.
                data.setIsFlight(true);
                mode = 7;
                break;
            case EXTERNAL_LOCATION:
                data = new SearchPlace();
                data.setType("EXTERNALLOCATION");
                mode = 8;
                break;
            case RIDE_SHARING_PARK:
                data = new RideSharingPark();
                data.setType("RIDESHARINGPARK");
                mode = 9;
                break;
            case EVENT:
                data = new Event();
                mode = 10;
                break;
            default:
                data = new Place();
                data.setType("ADDRESS");
                mode = 2;
                break;
        }
        // The common fields are copied after the switch, onto whichever place class it chose.
        data.setId(place.getId());
        data.setName(place.getName());
        data.setCity(place.getCity());
        data.setLat(place.getLat());
        data.setLon(place.getLon());
        return new POI(mode, data);
    }

    /**
     * A park as a trip end point.
     */
    public static POI fromPark(Park park) {
        // The given park itself is changed: its type is set to PARK before it is wrapped with mode
        // 5.
        park.setType("PARK");
        return new POI(5, park);
    }

    public static POI fromParkAndRide(ParkAndRide parkAndRide) {
        // As with fromPark, the passed object's own type becomes PARKANDRIDE, and the mode is 4.
        parkAndRide.setType("PARKANDRIDE");
        return new POI(4, parkAndRide);
    }

    @Override
    public String toString() {
        return "POI{mode=" + mode + ", data=" + data + '}';
    }
}
