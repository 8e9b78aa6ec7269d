package com.is.android.domain.ridesharing.ad;

import android.os.Parcel;
import android.os.Parcelable;

public class RideSharingAdCalendarDay implements Parcelable {
    public RideSharingAdCalendarDay() {
    }

    protected RideSharingAdCalendarDay(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
