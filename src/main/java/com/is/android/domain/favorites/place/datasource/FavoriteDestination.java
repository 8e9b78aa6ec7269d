package com.is.android.domain.favorites.place.datasource;

import android.os.Parcel;
import android.os.Parcelable;

public class FavoriteDestination implements Parcelable {
    public FavoriteDestination() {
    }

    protected FavoriteDestination(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
