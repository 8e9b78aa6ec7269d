package com.is.android.domain.ridesharing;

import android.os.Parcel;
import android.os.Parcelable;

public class Request implements Parcelable {
    public Request() {
    }

    protected Request(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
