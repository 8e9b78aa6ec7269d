/*
 * Holds the bike speed option as an Integer. Its default comes from the "pref_bike_speed"
 * preference, or from the default_bike_speed integer resource when the preference is missing. The
 * stored integer goes to its column only when the option is not fixed on its default, and a
 * non-null column is read back as a manual value. Parceling writes the fixed flag and then the
 * speed, using Integer.MIN_VALUE to stand for null.
 */
package com.is.android.domain.trip.tripparameteroption;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.preference.PreferenceManager;

import com.is.android.ISApp;
import com.is.android.R;

public class TripParameterOptionBikeSpeed extends BaseTripParameterOption<Integer> implements Parcelable, BaseTripParameterOptionSavings {

    public TripParameterOptionBikeSpeed() {
        setToDefaultValue();
    }

    @Override
    public Integer getDefaultValue() {
        // The preference holds the speed as a string, so the resource fallback is turned into a
        // string too and both paths go through Integer.valueOf. For example, a resource value of
        // 15 becomes "15" and then 15. A non-numeric stored string makes Integer.valueOf throw
        // NumberFormatException.
        return Integer.valueOf(
                PreferenceManager.getDefaultSharedPreferences(ISApp.getAppContext())
                        .getString("pref_bike_speed",
                                ISApp.getAppContext().getResources().getInteger(R.integer.default_bike_speed) + ""));
    }

    @Override
    public String getColumnName() {
        return "COL_BIKE_SPEED";
    }

    @Override
    public ContentValues getContentValuesForStorage() {
        ContentValues cv = new ContentValues();
        if (isNotFixedOnDefaultValue()) {
            // The speed is stored as a plain integer and only when the option is not fixed on its
            // default.
            cv.put(getColumnName(), getValue());
        }
        return cv;
    }

    @Override
    public void retrieveFromStorage(Cursor cursor) {
        if (!cursor.isNull(cursor.getColumnIndex(getColumnName()))) {
            setManualValue(cursor.getInt(cursor.getColumnIndex(getColumnName())));
        }
    }

    protected TripParameterOptionBikeSpeed(Parcel in) {
        // The fixed flag must be read first to match the order in writeToParcel.
        fixedOnDefaultValue = in.readInt() == 1;
        value = in.readInt();
        // MIN_VALUE is the null sentinel, so any speed equal to Integer.MIN_VALUE also comes back
        // as null.
        if (value == Integer.MIN_VALUE) {
            value = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(fixedOnDefaultValue ? 1 : 0);
        dest.writeInt(value == null ? Integer.MIN_VALUE : value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TripParameterOptionBikeSpeed> CREATOR = new Creator<TripParameterOptionBikeSpeed>() {
        @Override
        public TripParameterOptionBikeSpeed createFromParcel(Parcel in) {
            return new TripParameterOptionBikeSpeed(in);
        }

        @Override
        public TripParameterOptionBikeSpeed[] newArray(int size) {
            return new TripParameterOptionBikeSpeed[size];
        }
    };
}
