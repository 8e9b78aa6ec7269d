package com.is.android.domain.user;

import android.os.Parcel;
import android.os.Parcelable;

public class User implements Parcelable {
    public User() {
    }

    protected User(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
