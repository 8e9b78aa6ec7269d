package com.is.android.domain.trip;

import android.os.Parcel;
import android.os.Parcelable;

public class TripJourneyPartner implements Parcelable {
    public TripJourneyPartner() {
    }

    protected TripJourneyPartner(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
