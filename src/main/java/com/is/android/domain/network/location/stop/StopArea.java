package com.is.android.domain.network.location.stop;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.calberio.model.core.data.transport.Modes;
import com.google.gson.annotations.SerializedName;
import com.is.android.R;
import com.is.android.domain.network.location.line.Line;
import com.is.android.tools.StringTools;

import java.util.ArrayList;
import java.util.List;

/**
 * A stop area: the stop points of one place, the lines that serve it and its modes. The modes come
 * as the service's strings ("BUS", "TRAM" ...); getModes gives them as Modes, unknown ones left out.
 */
public class StopArea extends Stop {

    @SerializedName(value = "extid", alternate = {"extId", "extId1"})
    private String extId;
    @SerializedName("modes")
    private List<String> modes = new ArrayList<>();
    @SerializedName("lines")
    protected List<Line> lines;
    @SerializedName(value = "wheelchairboarding", alternate = "wheelchairBoarding")
    private String wheelchairboarding;
    @SerializedName("operatorId")
    private String operatorId;
    @SerializedName(value = "bikesharingstations", alternate = "bikeSharingStations")
    private int bikesharingstations;
    @SerializedName(value = "parkandrides", alternate = "parkAndRides")
    private int parkandrides;

    public StopArea() {
    }

    protected StopArea(Parcel in) {
        super(in);
        extId = in.readString();
        modes = in.createStringArrayList();
        lines = in.createTypedArrayList(Line.CREATOR);
        wheelchairboarding = in.readString();
        operatorId = in.readString();
        bikesharingstations = in.readInt();
        parkandrides = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(extId);
        dest.writeStringList(modes);
        dest.writeTypedList(lines);
        dest.writeString(wheelchairboarding);
        dest.writeString(operatorId);
        dest.writeInt(bikesharingstations);
        dest.writeInt(parkandrides);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<StopArea> CREATOR = new Parcelable.Creator<StopArea>() {
        @Override
        public StopArea createFromParcel(Parcel in) {
            return new StopArea(in);
        }

        @Override
        public StopArea[] newArray(int size) {
            return new StopArea[size];
        }
    };

    public String getExtId() {
        return extId;
    }

    public void setExtId(String extId) {
        this.extId = extId;
    }

    /**
     * The modes that serve the stop area, in the order sent, without duplicates or unknown ones.
     */
    public List<Modes> getModes() {
        List<Modes> result = new ArrayList<>();
        if (modes != null) {
            for (String mode : modes) {
                Modes m = Modes.Companion.fromEnumNullable(mode);
                if (m != null && !result.contains(m)) {
                    result.add(m);
                }
            }
        }
        return result;
    }

    public List<String> getRawModes() {
        return modes;
    }

    public List<String> getStringModes() {
        return modes == null ? new ArrayList<>() : modes;
    }

    /**
     * Adds the modes not already there.
     */
    public void addModes(List<String> newModes) {
        if (modes == null) modes = new ArrayList<>();
        if (newModes == null) return;
        for (String mode : newModes) {
            if (!modes.contains(mode)) modes.add(mode);
        }
    }

    public List<Line> getLinesObject() {
        return lines;
    }

    public void setLines(List<Line> lines) {
        this.lines = lines;
    }

    public boolean hasLines() {
        return lines != null && !lines.isEmpty();
    }

    public String getWheelchairboarding() {
        return wheelchairboarding;
    }

    public void setWheelchairboarding(String wheelchairboarding) {
        this.wheelchairboarding = wheelchairboarding;
    }

    public String getOperatorId() {
        return operatorId;
    }

    /**
     * The wheelchair icon for an accessible stop area ("1"), -1 when it is not or nothing is known.
     */
    public int getAccessibilityInfoResourceId() {
        if ("1".equals(wheelchairboarding)) {
            return R.drawable.ic_route_wheelchair;
        }
        return -1;
    }

    /**
     * The wheelchair icon as text, shown after the name of an accessible stop area; null otherwise.
     */
    public CharSequence getAccessibilityInfoAsText() {
        int drawableId = getAccessibilityInfoResourceId();
        return drawableId != -1 ? StringTools.getIconAsSpannableString(drawableId) : null;
    }

    public boolean hasBikeStations() {
        return bikesharingstations > 0;
    }

    public boolean hasParkAndRides() {
        return parkandrides > 0;
    }

    /**
     * The text read out for the stop area: its name and city.
     */
    public String getInfoWindowText() {
        return TextUtils.isEmpty(getCity()) ? getName() : getName() + ", " + getCity();
    }
}
