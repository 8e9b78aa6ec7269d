package com.is.android.domain.trip.results;

import com.google.gson.annotations.SerializedName;

/**
 * How well a journey matches the search (higher is better).
 */
public class MatchingScore {

    @SerializedName("value")
    private int value;

    public MatchingScore() {
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
