/*
 * Holds the trip-search criterion as a string, defaulting to the "pref_criterion" preference or
 * "FASTEST". The default is checked against TripSearchCriteria.CRITERIAS, and a stored value
 * outside that set is replaced in the preference itself. The string goes to its column only when
 * the option is not fixed on its default, and it is read back as a manual value when the column is
 * non-null. Parceling writes the fixed flag and then the string.
 */
package com.is.android.domain.trip.tripparameteroption;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.preference.PreferenceManager;

import com.is.android.ISApp;
import com.is.android.domain.trip.TripSearchCriteria;

public class TripParameterOptionCriterion extends BaseTripParameterOption<String> implements Parcelable, BaseTripParameterOptionSavings {

    public TripParameterOptionCriterion() {
        setToDefaultValue();
    }

    @Override
    public String getDefaultValue() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ISApp.getAppContext());
        // "FASTEST" is used when the preference has never been set.
        String storedCriteria = prefs.getString("pref_criterion", "FASTEST");
        // A preference value not found in CRITERIAS is overwritten with "FASTEST" through apply(),
        // which saves asynchronously. Later calls then read the corrected value, and this call
        // returns "FASTEST" directly.
        if (!TripSearchCriteria.CRITERIAS.contains(storedCriteria)) {
            //if old value is not valid anymore, we set defaultValue
            prefs.edit().putString("pref_criterion", "FASTEST").apply();
            storedCriteria = "FASTEST";
        }
        return storedCriteria;
    }

    @Override
    public String getColumnName() {
        return "COL_CRITERION";
    }

    @Override
    public ContentValues getContentValuesForStorage() {
        ContentValues cv = new ContentValues();
        if (isNotFixedOnDefaultValue()) {
            // The criterion string is stored unchanged.
            cv.put(getColumnName(), getValue());
        }
        return cv;
    }

    @Override
    public void retrieveFromStorage(Cursor cursor) {
        if (!cursor.isNull(cursor.getColumnIndex(getColumnName()))) {
            setManualValue(cursor.getString(cursor.getColumnIndex(getColumnName())));
        }
    }

    protected TripParameterOptionCriterion(Parcel in) {
        fixedOnDefaultValue = in.readInt() == 1;
        // writeToParcel never writes null here, so readString gets either the value or "FASTEST".
        value = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(fixedOnDefaultValue ? 1 : 0);
        // A null value is written as "FASTEST", so it arrives on the other side as "FASTEST"
        // rather than null.
        dest.writeString(value == null ? "FASTEST" : value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TripParameterOptionCriterion> CREATOR = new Creator<TripParameterOptionCriterion>() {
        @Override
        public TripParameterOptionCriterion createFromParcel(Parcel in) {
            return new TripParameterOptionCriterion(in);
        }

        @Override
        public TripParameterOptionCriterion[] newArray(int size) {
            return new TripParameterOptionCriterion[size];
        }
    };
}
