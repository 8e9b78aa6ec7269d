package com.is.android.domain.ridesharing;

/**
 * How ride-sharing journeys are searched: the ads leaving near the start, or arriving near the
 * destination, or both. Retrofit sends the name.
 */
public enum RideSharingSearchMode {
    FROM,
    TO,
    FROM_TO
}
