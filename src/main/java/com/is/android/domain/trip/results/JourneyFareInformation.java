package com.is.android.domain.trip.results;

import android.os.Parcel;
import android.os.Parcelable;

public class JourneyFareInformation implements Parcelable {
    public JourneyFareInformation() {
    }

    protected JourneyFareInformation(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
