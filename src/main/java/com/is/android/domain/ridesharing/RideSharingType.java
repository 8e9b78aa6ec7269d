package com.is.android.domain.ridesharing;

import com.is.android.R;

/**
 * Who posts a ride-sharing ad: a driver offering seats or a passenger looking for a ride.
 */
public enum RideSharingType {
    DRIVER,
    PASSENGER;

    /**
     * The label of the ad's author kind; a passenger's for anything but DRIVER.
     */
    public static int getStringId(String type) {
        return DRIVER.name().equals(type) ? R.string.ridesharing_type_driver : R.string.ridesharing_type_passenger;
    }
}
