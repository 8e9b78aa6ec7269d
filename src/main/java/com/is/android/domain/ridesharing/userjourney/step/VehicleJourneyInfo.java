package com.is.android.domain.ridesharing.userjourney.step;

import android.os.Parcel;
import android.os.Parcelable;

public class VehicleJourneyInfo implements Parcelable {
    public VehicleJourneyInfo() {
    }

    protected VehicleJourneyInfo(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
