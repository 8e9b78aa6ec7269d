package com.is.android.domain.notification;

import android.os.Parcel;
import android.os.Parcelable;

public class Notification implements Parcelable {
    public Notification() {
    }

    protected Notification(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
