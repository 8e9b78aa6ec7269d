/*
 * Holds the boolean option for avoiding tolls, with a default read from the "pref_avoid_tolls"
 * shared preference, or false when it is unset. A new instance starts on that default. Database
 * rows and parcels are the two ways the option's state leaves and re-enters the object. In a row,
 * the value is present only for options that are not fixed on their default. In a parcel, the
 * fixed flag comes first and then the value.
 */
package com.is.android.domain.trip.tripparameteroption;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.preference.PreferenceManager;

import com.is.android.ISApp;

public class TripParameterOptionAvoidTolls extends BaseTripParameterOption<Boolean> implements Parcelable, BaseTripParameterOptionSavings {

    public TripParameterOptionAvoidTolls() {
        setToDefaultValue();
    }

    @Override
    public Boolean getDefaultValue() {
        // The preference is re-read on each call rather than cached.
        return PreferenceManager.getDefaultSharedPreferences(ISApp.getAppContext())
                .getBoolean("pref_avoid_tolls", false);
    }

    @Override
    public String getColumnName() {
        return "COL_AVOID_TOLLS";
    }

    @Override
    public ContentValues getContentValuesForStorage() {
        ContentValues cv = new ContentValues();
        if (isNotFixedOnDefaultValue()) {
            // The value is written as 1 or 0 only when not fixed on the default; otherwise the
            // ContentValues is returned empty.
            cv.put(getColumnName(), getValue() ? 1 : 0);
        }
        return cv;
    }

    @Override
    public void retrieveFromStorage(Cursor cursor) {
        if (!cursor.isNull(cursor.getColumnIndex(getColumnName()))) {
            // A non-null column becomes a manual value, where 1 means true and anything else means
            // false.
            setManualValue(cursor.getInt(cursor.getColumnIndex(getColumnName())) == 1);
        }
    }

    protected TripParameterOptionAvoidTolls(Parcel in) {
        fixedOnDefaultValue = in.readInt() == 1;
        int intValue = in.readInt();
        // The sentinel MIN_VALUE means null was written, so value is left unassigned.
        if (intValue != Integer.MIN_VALUE) {
            value = intValue == 1;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(fixedOnDefaultValue ? 1 : 0);
        // Null is encoded as Integer.MIN_VALUE, and true and false as 1 and 0.
        dest.writeInt(value == null ? Integer.MIN_VALUE : value ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TripParameterOptionAvoidTolls> CREATOR = new Creator<TripParameterOptionAvoidTolls>() {
        @Override
        public TripParameterOptionAvoidTolls createFromParcel(Parcel in) {
            return new TripParameterOptionAvoidTolls(in);
        }

        @Override
        public TripParameterOptionAvoidTolls[] newArray(int size) {
            return new TripParameterOptionAvoidTolls[size];
        }
    };
}
