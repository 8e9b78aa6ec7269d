package com.is.android.domain.ridesharing;

import android.os.Parcel;
import android.os.Parcelable;

public class RideSharingRequestAd implements Parcelable {
    public RideSharingRequestAd() {
    }

    protected RideSharingRequestAd(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
