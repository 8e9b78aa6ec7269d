package com.is.android.domain.ridesharing.ad;

import android.os.Parcel;
import android.os.Parcelable;

public class CalendarRideSharingAd implements Parcelable {
    public CalendarRideSharingAd() {
    }

    protected CalendarRideSharingAd(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
