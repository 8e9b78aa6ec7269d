package com.is.android.domain.favorites.journey;

import android.os.Parcel;
import android.os.Parcelable;

public class FavoriteJourney implements Parcelable {
    public FavoriteJourney() {
    }

    protected FavoriteJourney(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
