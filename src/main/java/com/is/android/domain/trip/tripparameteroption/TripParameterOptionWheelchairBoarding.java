/*
 * Holds the wheelchair boarding boolean option, whose default is the "pref_wheelchair" preference,
 * or false when it is unset. The no-argument constructor starts from that default. The option is
 * saved to its column as 1 or 0 only when it is not fixed on its default, and it is loaded back as
 * a manual value when that column is non-null. Parceling writes the fixed flag and then a single
 * int that also encodes null.
 */
package com.is.android.domain.trip.tripparameteroption;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.preference.PreferenceManager;

import com.is.android.ISApp;

public class TripParameterOptionWheelchairBoarding extends BaseTripParameterOption<Boolean> implements Parcelable, BaseTripParameterOptionSavings {

    public TripParameterOptionWheelchairBoarding() {
        setToDefaultValue();
    }

    @Override
    public Boolean getDefaultValue() {
        // The preference is queried anew each time the default is needed.
        return PreferenceManager.getDefaultSharedPreferences(ISApp.getAppContext())
                .getBoolean("pref_wheelchair", false);
    }

    @Override
    public String getColumnName() {
        return "COL_WHEEL_CHAIR_BOARDING";
    }

    @Override
    public ContentValues getContentValuesForStorage() {
        ContentValues cv = new ContentValues();
        if (isNotFixedOnDefaultValue()) {
            // True is stored as 1 and false as 0; a fixed option yields an empty ContentValues.
            cv.put(getColumnName(), getValue() ? 1 : 0);
        }
        return cv;
    }

    @Override
    public void retrieveFromStorage(Cursor cursor) {
        if (!cursor.isNull(cursor.getColumnIndex(getColumnName()))) {
            // Only the integer 1 maps to true; every other non-null integer maps to false.
            setManualValue(cursor.getInt(cursor.getColumnIndex(getColumnName())) == 1);
        }
    }

    protected TripParameterOptionWheelchairBoarding(Parcel in) {
        fixedOnDefaultValue = in.readInt() == 1;
        int intValue = in.readInt();
        // MIN_VALUE was written for a null value, so value is not set in that case.
        if (intValue != Integer.MIN_VALUE) {
            value = intValue == 1;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(fixedOnDefaultValue ? 1 : 0);
        // The three states map to MIN_VALUE for null, 1 for true and 0 for false.
        dest.writeInt(value == null ? Integer.MIN_VALUE : value ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TripParameterOptionWheelchairBoarding> CREATOR = new Creator<TripParameterOptionWheelchairBoarding>() {
        @Override
        public TripParameterOptionWheelchairBoarding createFromParcel(Parcel in) {
            return new TripParameterOptionWheelchairBoarding(in);
        }

        @Override
        public TripParameterOptionWheelchairBoarding[] newArray(int size) {
            return new TripParameterOptionWheelchairBoarding[size];
        }
    };
}
