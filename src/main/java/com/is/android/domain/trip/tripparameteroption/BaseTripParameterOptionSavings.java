package com.is.android.domain.trip.tripparameteroption;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * An option kept with a saved trip search, in its own column of the searches table.
 */
public interface BaseTripParameterOptionSavings {

    String getColumnName();

    /**
     * The column's value, empty while the option follows the default.
     */
    ContentValues getContentValuesForStorage();

    /**
     * Sets the option from a saved search's row; a null column leaves the default.
     */
    void retrieveFromStorage(Cursor cursor);
}
