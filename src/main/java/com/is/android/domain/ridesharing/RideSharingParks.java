package com.is.android.domain.ridesharing;


public class RideSharingParks {
}
