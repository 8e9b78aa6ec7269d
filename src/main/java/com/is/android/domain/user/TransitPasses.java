package com.is.android.domain.user;

import android.os.Parcel;
import android.os.Parcelable;

public class TransitPasses implements Parcelable {
    public TransitPasses() {
    }

    protected TransitPasses(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
