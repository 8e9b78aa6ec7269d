/*
 * Holds an exit's name and icon code, parsed by Gson or restored from a Parcel. It turns them into
 * what the screen shows: a name with a localized fallback and a drawable name with a default icon.
 */
package com.is.android.domain.trip.results;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.is.android.R;

/**
 * The exit to take at the end of a step (station exit, car park exit): its name and the code of
 * its icon, a drawable named "ic_exit_<code>".
 */
public class ExitPoint implements Parcelable {

    private static final String ICON_PREFIX = "ic_exit_";
    private static final String DEFAULT_ICON_CODE = "default";

    @SerializedName("name")
    private String name;
    /**
     * Gson fills this from either the "iconCode" or the "code" key of the JSON.
     */
    @SerializedName(value = "iconCode", alternate = "code")
    private String iconCode;

    public ExitPoint() {
    }

    protected ExitPoint(Parcel in) {
        name = in.readString();
        iconCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the same order the Parcel constructor reads them; swapping the two would swap
        // name and icon code on the way back.
        dest.writeString(name);
        dest.writeString(iconCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ExitPoint> CREATOR = new Creator<ExitPoint>() {
        @Override
        public ExitPoint createFromParcel(Parcel in) {
            return new ExitPoint(in);
        }

        @Override
        public ExitPoint[] newArray(int size) {
            return new ExitPoint[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getNameOrDefault(Context context) {
        // A null or empty name falls back to the localized default name string.
        return TextUtils.isEmpty(name) ? context.getString(R.string.exit_point_default_name) : name;
    }

    public String getIconCodeNameOrDefault() {
        // The code is lower-cased before the prefix is added: "A" gives "ic_exit_a", while null or
        // "" gives "ic_exit_default", the same value getDefaultIconCodeName returns.
        return ICON_PREFIX + (TextUtils.isEmpty(iconCode) ? DEFAULT_ICON_CODE : iconCode.toLowerCase());
    }

    public String getDefaultIconCodeName() {
        return ICON_PREFIX + DEFAULT_ICON_CODE;
    }
}
