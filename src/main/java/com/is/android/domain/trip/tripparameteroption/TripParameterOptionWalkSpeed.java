/*
 * Holds the walking speed option as an Integer, defaulting to the "pref_walk_speed" preference or,
 * when it is missing, to the default_walk_speed integer resource. A new instance starts on that
 * default. The speed is written to its column only when the option is not fixed on its default,
 * and a non-null column becomes a manual value. Parcels carry the fixed flag and then the speed,
 * with Integer.MIN_VALUE standing for null.
 */
package com.is.android.domain.trip.tripparameteroption;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.preference.PreferenceManager;

import com.is.android.ISApp;
import com.is.android.R;

public class TripParameterOptionWalkSpeed extends BaseTripParameterOption<Integer> implements Parcelable, BaseTripParameterOptionSavings {

    public TripParameterOptionWalkSpeed() {
        setToDefaultValue();
    }

    @Override
    public Integer getDefaultValue() {
        // The preference stores a string, so the resource integer is appended to "" and both cases
        // go through Integer.valueOf. For example, a resource value of 5 becomes "5" and then 5.
        // An unparsable stored string throws NumberFormatException.
        return Integer.valueOf(
                PreferenceManager.getDefaultSharedPreferences(ISApp.getAppContext())
                        .getString("pref_walk_speed",
                                ISApp.getAppContext().getResources().getInteger(R.integer.default_walk_speed) + ""));
    }

    @Override
    public String getColumnName() {
        return "COL_WALK_SPEED";
    }

    @Override
    public ContentValues getContentValuesForStorage() {
        ContentValues cv = new ContentValues();
        if (isNotFixedOnDefaultValue()) {
            // The speed is stored as an integer only for an option that is not fixed on its
            // default.
            cv.put(getColumnName(), getValue());
        }
        return cv;
    }

    @Override
    public void retrieveFromStorage(Cursor cursor) {
        if (!cursor.isNull(cursor.getColumnIndex(getColumnName()))) {
            // A NULL column leaves the current value in place.
            setManualValue(cursor.getInt(cursor.getColumnIndex(getColumnName())));
        }
    }

    protected TripParameterOptionWalkSpeed(Parcel in) {
        fixedOnDefaultValue = in.readInt() == 1;
        value = in.readInt();
        // Reading the sentinel MIN_VALUE turns value back into null, so a real speed of
        // Integer.MIN_VALUE is also read as null.
        if (value == Integer.MIN_VALUE) {
            value = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(fixedOnDefaultValue ? 1 : 0);
        // Null is written as Integer.MIN_VALUE so that the int slot can carry it.
        dest.writeInt(value == null ? Integer.MIN_VALUE : value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TripParameterOptionWalkSpeed> CREATOR = new Creator<TripParameterOptionWalkSpeed>() {
        @Override
        public TripParameterOptionWalkSpeed createFromParcel(Parcel in) {
            return new TripParameterOptionWalkSpeed(in);
        }

        @Override
        public TripParameterOptionWalkSpeed[] newArray(int size) {
            return new TripParameterOptionWalkSpeed[size];
        }
    };
}
