/*
 * Carries the user's loyalty point count, read by Gson from the "points" key and passed between
 * components as a Parcelable of one int.
 */
package com.is.android.domain.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The user's loyalty points.
 */
public class UserLoyalty implements Parcelable {

    @SerializedName("points")
    public int points;

    public UserLoyalty() {
    }

    /**
     * No points: what is kept when they could not be read.
     */
    public static UserLoyalty noPoints() {
        UserLoyalty loyalty = new UserLoyalty();
        // Explicit, though an int field already starts at 0; each call returns a new instance, so
        // a caller that changes points changes no other instance.
        loyalty.points = 0;
        return loyalty;
    }

    protected UserLoyalty(Parcel in) {
        points = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(points);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserLoyalty> CREATOR = new Creator<UserLoyalty>() {
        @Override
        public UserLoyalty createFromParcel(Parcel in) {
            return new UserLoyalty(in);
        }

        @Override
        public UserLoyalty[] newArray(int size) {
            return new UserLoyalty[size];
        }
    };
}
