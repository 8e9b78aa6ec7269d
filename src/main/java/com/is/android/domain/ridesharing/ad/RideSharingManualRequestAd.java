package com.is.android.domain.ridesharing.ad;

import android.os.Parcel;
import android.os.Parcelable;

public class RideSharingManualRequestAd implements Parcelable {
    public RideSharingManualRequestAd() {
    }

    protected RideSharingManualRequestAd(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
