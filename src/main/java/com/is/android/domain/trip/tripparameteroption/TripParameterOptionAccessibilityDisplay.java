/*
 * Holds a boolean trip-search option whose default comes from the
 * "pref_display_all_accessibilities" shared preference, or false when that preference is unset.
 * The no-argument constructor starts from that default. The Parcel constructor restores the fixed
 * flag and the value in the same order that writeToParcel writes them. Storage uses the column
 * from getColumnName, which is written only when the option is not fixed on its default and read
 * back only when non-null.
 */
package com.is.android.domain.trip.tripparameteroption;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.preference.PreferenceManager;

import com.is.android.ISApp;

public class TripParameterOptionAccessibilityDisplay extends BaseTripParameterOption<Boolean> implements Parcelable, BaseTripParameterOptionSavings {

    public TripParameterOptionAccessibilityDisplay() {
        setToDefaultValue();
    }

    @Override
    public Boolean getDefaultValue() {
        // The preference is read again on every call, so a changed setting is picked up the next
        // time the default is requested.
        return PreferenceManager.getDefaultSharedPreferences(ISApp.getAppContext())
                .getBoolean("pref_display_all_accessibilities", false);
    }

    @Override
    public String getColumnName() {
        return "COL_ACCESSIBILITY_DISPLAY";
    }

    @Override
    public ContentValues getContentValuesForStorage() {
        ContentValues cv = new ContentValues();
        if (isNotFixedOnDefaultValue()) {
            // The boolean is stored as an integer, true as 1 and false as 0. An option fixed on
            // its default adds no entry, so the returned ContentValues stays empty.
            cv.put(getColumnName(), getValue() ? 1 : 0);
        }
        return cv;
    }

    @Override
    public void retrieveFromStorage(Cursor cursor) {
        if (!cursor.isNull(cursor.getColumnIndex(getColumnName()))) {
            // Any stored integer other than 1 reads back as false. A NULL column leaves the
            // current value untouched.
            setManualValue(cursor.getInt(cursor.getColumnIndex(getColumnName())) == 1);
        }
    }

    protected TripParameterOptionAccessibilityDisplay(Parcel in) {
        fixedOnDefaultValue = in.readInt() == 1;
        int intValue = in.readInt();
        // Integer.MIN_VALUE marks a null value in the parcel; in that case value is not assigned.
        if (intValue != Integer.MIN_VALUE) {
            value = intValue == 1;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(fixedOnDefaultValue ? 1 : 0);
        // One int carries three states: MIN_VALUE for null, 1 for true and 0 for false.
        dest.writeInt(value == null ? Integer.MIN_VALUE : value ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TripParameterOptionAccessibilityDisplay> CREATOR = new Creator<TripParameterOptionAccessibilityDisplay>() {
        @Override
        public TripParameterOptionAccessibilityDisplay createFromParcel(Parcel in) {
            return new TripParameterOptionAccessibilityDisplay(in);
        }

        @Override
        public TripParameterOptionAccessibilityDisplay[] newArray(int size) {
            return new TripParameterOptionAccessibilityDisplay[size];
        }
    };
}
