package com.is.android.domain.ridesharing.ad;

import android.os.Parcel;
import android.os.Parcelable;

public class RideSharingAdResult implements Parcelable {
    public RideSharingAdResult() {
    }

    protected RideSharingAdResult(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
