package com.is.android.data.local;

/**
 * Told by a manager how its load of data ended: with data, with nothing, or with an error.
 */
public interface ManagerInterface {

    void onDataReady();

    void onDataEmpty();

    void onDataError(Exception e);
}
