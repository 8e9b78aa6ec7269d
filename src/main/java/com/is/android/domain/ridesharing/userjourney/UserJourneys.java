package com.is.android.domain.ridesharing.userjourney;


public class UserJourneys {
}
