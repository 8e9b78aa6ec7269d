/*
 * Holds a boolean option tied to the "pref_use_school_trip" preference, defaulting to false when
 * unset. The no-argument constructor applies that default. Saving to and loading from the database
 * uses the column from getColumnName, with true stored as 1 and false as 0. Parceling writes the
 * fixed flag and then a three-state int for the value.
 */
package com.is.android.domain.trip.tripparameteroption;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.preference.PreferenceManager;

import com.is.android.ISApp;

public class TripParameterOptionSchool extends BaseTripParameterOption<Boolean> implements Parcelable, BaseTripParameterOptionSavings {

    public TripParameterOptionSchool() {
        setToDefaultValue();
    }

    @Override
    public Boolean getDefaultValue() {
        // The default is fetched from shared preferences on each call.
        return PreferenceManager.getDefaultSharedPreferences(ISApp.getAppContext())
                .getBoolean("pref_use_school_trip", false);
    }

    @Override
    public String getColumnName() {
        return "COL_USE_SCHOOL";
    }

    @Override
    public ContentValues getContentValuesForStorage() {
        ContentValues cv = new ContentValues();
        if (isNotFixedOnDefaultValue()) {
            // An option fixed on its default contributes no column, leaving the ContentValues
            // empty.
            cv.put(getColumnName(), getValue() ? 1 : 0);
        }
        return cv;
    }

    @Override
    public void retrieveFromStorage(Cursor cursor) {
        if (!cursor.isNull(cursor.getColumnIndex(getColumnName()))) {
            // A NULL column keeps the current value; otherwise 1 gives true and any other integer
            // gives false.
            setManualValue(cursor.getInt(cursor.getColumnIndex(getColumnName())) == 1);
        }
    }

    protected TripParameterOptionSchool(Parcel in) {
        fixedOnDefaultValue = in.readInt() == 1;
        int intValue = in.readInt();
        // When the sentinel MIN_VALUE was written for null, value is not assigned.
        if (intValue != Integer.MIN_VALUE) {
            value = intValue == 1;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(fixedOnDefaultValue ? 1 : 0);
        // The int is MIN_VALUE when value is null, 1 when true and 0 when false.
        dest.writeInt(value == null ? Integer.MIN_VALUE : value ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TripParameterOptionSchool> CREATOR = new Creator<TripParameterOptionSchool>() {
        @Override
        public TripParameterOptionSchool createFromParcel(Parcel in) {
            return new TripParameterOptionSchool(in);
        }

        @Override
        public TripParameterOptionSchool[] newArray(int size) {
            return new TripParameterOptionSchool[size];
        }
    };
}
