/*
 * Holds a stop point's id, name, coordinates, wheelchair boarding value and raw mode strings. It
 * turns them into a map position, a deduplicated list of Modes and an optional wheelchair icon
 * span. Only the id, name, coordinates and wheelchair value are parcelled, so the mode strings do
 * not survive a parcel round trip.
 */
package com.is.android.domain.aroundme;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.R;
import com.is.android.tools.StringTools;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class StopPointInfo implements Parcelable {


    public String id;
    public String name;
    public double lat;
    public double lon;
    public String wheelchairBoarding;
    /**
     * Not written to a Parcel, so an instance rebuilt by the Parcel constructor keeps this empty
     * initial list.
     */
    private List<String> modes = new ArrayList<>();

    public StopPointInfo() {
        // empty constructor
    }

    public LatLng getPosition() {
        return new LatLng(lat, lon);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getWheelchairBoarding() {
        return wheelchairBoarding;
    }

    public void setWheelchairBoarding(String wheelchairBoarding) {
        this.wheelchairBoarding = wheelchairBoarding;
    }

    /**
     * Drops strings for which Modes.fromEnum returns null, and collapses duplicates through a
     * HashSet, so the result's order is not tied to the input order. Example: two identical mode
     * strings plus one unrecognized string yield a one-element list.
     */
    public List<Modes> getModes() {
        ArrayList<Modes> modesArray = new ArrayList<>();
        for (String modeString : modes) {
            Modes mode = Modes.Companion.fromEnum(modeString);
            if (mode != null) {
                modesArray.add(mode);
            }
        }
        Set<Modes> set = new HashSet<>(modesArray);
        return new ArrayList<>(set);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the exact, case-sensitive value "YES" produces the wheelchair icon as a spannable
     * string; null, empty and every other value return null.
     */
    public CharSequence getAccessibilityInfoAsText() {
        if (!TextUtils.isEmpty(wheelchairBoarding)){
            int drawableId = -1;
            switch (wheelchairBoarding){
                case "YES":
                    drawableId = R.drawable.ic_route_wheelchair;
                    break;
            }
            if (drawableId != -1){
                return StringTools.getIconAsSpannableString(drawableId);
            }
        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lon);
        dest.writeString(this.wheelchairBoarding);
    }

    protected StopPointInfo(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.lat = in.readDouble();
        this.lon = in.readDouble();
        this.wheelchairBoarding = in.readString();
    }

    public static final Creator<StopPointInfo> CREATOR = new Creator<StopPointInfo>() {
        @Override
        public StopPointInfo createFromParcel(Parcel source) {
            return new StopPointInfo(source);
        }

        @Override
        public StopPointInfo[] newArray(int size) {
            return new StopPointInfo[size];
        }
    };
}
