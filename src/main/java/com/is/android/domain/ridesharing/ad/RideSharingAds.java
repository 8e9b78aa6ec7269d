package com.is.android.domain.ridesharing.ad;


public class RideSharingAds {
}
