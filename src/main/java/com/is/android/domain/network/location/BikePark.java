/*
 * Extends Place with a capacity, an operator id and a list of actions, all filled by Gson.
 * writeToParcel writes Place's fields first through super, then capacity and operatorId, and the
 * Parcel constructor reads them back in that order. actions is not written to the Parcel, so an
 * instance rebuilt from a Parcel has null actions.
 */
package com.is.android.domain.network.location;

import android.os.Parcel;
import android.os.Parcelable;
import com.calberio.webservice.core.data.ActionResponse;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * A bike park: its capacity (NO_CAPACITY when unknown) and operator.
 */
public class BikePark extends Place {

    /**
     * Filled from either "capacity" or "bikeStands". When neither key is present the value stays
     * NO_CAPACITY (-1), which keeps "unknown" distinct from a real capacity of 0.
     */
    @SerializedName(value = "capacity", alternate = {"bikeStands"})
    private int capacity = NO_CAPACITY;
    @SerializedName(value = "operatorId", alternate = {"operatorid"})
    private String operatorId;
    @SerializedName("actions")
    private List<ActionResponse> actions;

    public BikePark() {
    }

    protected BikePark(Parcel in) {
        // super must run first, because Place's fields sit at the front of the Parcel, ahead of
        // this class's two fields.
        super(in);
        capacity = in.readInt();
        operatorId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields go first, matching the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeInt(capacity);
        dest.writeString(operatorId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Needs its own CREATOR, because Place.CREATOR would build a plain Place and leave capacity
     * and operatorId unread.
     */
    public static final Parcelable.Creator<BikePark> CREATOR = new Parcelable.Creator<BikePark>() {
        @Override
        public BikePark createFromParcel(Parcel in) {
            return new BikePark(in);
        }

        @Override
        public BikePark[] newArray(int size) {
            return new BikePark[size];
        }
    };

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public List<ActionResponse> getActions() {
        return actions;
    }

    public void setActions(List<ActionResponse> actions) {
        this.actions = actions;
    }

    /**
     * The value is negative, so it can never be mistaken for a real stand count.
     */
    public static final int NO_CAPACITY = -1;
}
