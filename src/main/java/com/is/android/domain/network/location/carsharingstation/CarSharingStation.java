/*
 * A car-sharing station: it extends Place with an operator id, a last-update string, nearby stop
 * areas and parked vehicles, and it also serves as a map cluster item and an info-window source.
 * Marker and info-window text come from the place name, and the marker icon is built from the
 * car-sharing mode's map drawable. The class is Parcelable. The parcel constructor first lets
 * Place read its own part, then reads this class's fields in exactly the order writeToParcel
 * writes them.
 */
package com.is.android.domain.network.location.carsharingstation;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.gson.annotations.Expose;
import com.calberio.core.data.transport.ModesKt;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.ISApp;
import com.is.android.components.cluster.ClusterItemInterface;
import com.is.android.domain.network.location.Place;
import com.is.android.domain.network.location.stop.StopArea;
import com.is.android.domain.user.Vehicle;
import com.is.android.sharedextensions.ConvertersKt;
import com.is.android.views.aroundmev3.map.infowindow.MapInfoWindowInterface;

import java.util.ArrayList;
import java.util.List;

public class CarSharingStation extends Place implements ClusterItemInterface, MapInfoWindowInterface {

    @Expose
    private String operatorid;
    @Expose
    private String lastupdate;
    /**
     * Both lists start empty, so a station built with the no-argument constructor returns non-null
     * lists; the setters and the parcel constructor replace the list objects rather than copying
     * into them.
     */
    @Expose
    private List<StopArea> stopareas = new ArrayList<>();
    @Expose
    private List<Vehicle> vehicles = new ArrayList<>();

    public CarSharingStation() {
    }

    public List<Vehicle> getVehicles() {
        return vehicles;
    }

    public void setVehicles(List<Vehicle> vehicles) {
        this.vehicles = vehicles;
    }

    public List<StopArea> getStopareas() {
        return stopareas;
    }

    public void setStopareas(List<StopArea> stopareas) {
        this.stopareas = stopareas;
    }

    public String getOperatorid() {
        return operatorid;
    }

    public void setOperatorid(String operatorid) {
        this.operatorid = operatorid;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public void setAddress(String address) {
        this.address = address;
    }

    public String getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(String lastupdate) {
        this.lastupdate = lastupdate;
    }

    @Override
    public String getMarkerTitle() {
        // Returns the place name, or null when no name is set.
        if (getName() != null) {
            return getName();
        } else {
            return null;
        }
    }

    @Override
    public BitmapDescriptor getMarkerIcon() {
        // Uses the application-wide context, so the icon can be built without a caller-supplied
        // context; the drawable is looked up again on every call.
        final Context context = ISApp.getAppContext();
        return BitmapDescriptorFactory.fromBitmap(ConvertersKt.toBitmap(ModesKt.getDrawableMap(Modes.CARSHARINGSTATION, context)));
    }

    @Override
    public String getMarkerSnippet() {
        // The snippet is an empty string while getInfoWindowText returns null, so callers must
        // handle both forms of no text.
        return "";
    }

    @Override
    public String getInfoWindowText() {
        return null;
    }


    protected CarSharingStation(Parcel in) {
        // Must come first because writeToParcel writes Place's data before this class's fields.
        super(in);
        // The reads follow the write order: operator id, id, address, last update, stop areas,
        // vehicles.
        operatorid = in.readString();
        id = in.readString();
        address = in.readString();
        lastupdate = in.readString();
        // createTypedArrayList rebuilds each element through its CREATOR, so StopArea and Vehicle
        // must read back exactly what they write.
        stopareas = in.createTypedArrayList(StopArea.CREATOR);
        vehicles = in.createTypedArrayList(Vehicle.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(operatorid);
        dest.writeString(id);
        dest.writeString(address);
        dest.writeString(lastupdate);
        dest.writeTypedList(stopareas);
        dest.writeTypedList(vehicles);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CarSharingStation> CREATOR = new Creator<CarSharingStation>() {
        @Override
        public CarSharingStation createFromParcel(Parcel in) {
            return new CarSharingStation(in);
        }

        @Override
        public CarSharingStation[] newArray(int size) {
            return new CarSharingStation[size];
        }
    };

    @Override
    public String getInfoWindowTitle() {
        // The info-window title is the station name, which is the same value as the marker title.
        return getName();
    }


}
