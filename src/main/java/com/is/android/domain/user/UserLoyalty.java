package com.is.android.domain.user;

import android.os.Parcel;
import android.os.Parcelable;

public class UserLoyalty implements Parcelable {
    public UserLoyalty() {
    }

    protected UserLoyalty(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
