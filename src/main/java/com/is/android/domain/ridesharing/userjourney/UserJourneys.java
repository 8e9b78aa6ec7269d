/*
 * Wraps the journeys the service answers under the key userjourneys. The list starts empty, so it
 * stays non-null when the answer lacks that key.
 */
package com.is.android.domain.ridesharing.userjourney;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * The user journeys the service answers.
 */
public class UserJourneys {

    @SerializedName("userjourneys")
    private List<UserJourney> userjourneys = new ArrayList<>();

    public UserJourneys() {
    }

    public List<UserJourney> getUserjourneys() {
        return userjourneys;
    }

    public void setUserjourneys(List<UserJourney> userjourneys) {
        this.userjourneys = userjourneys;
    }
}
