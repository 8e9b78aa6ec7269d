/*
 * Carries a rating and an optional comment for Gson to send, through plain accessors.
 */
package com.is.android.data.remote.response;

import com.google.gson.annotations.Expose;

/**
 * The rating a passenger gives a ride-sharing trip.
 */
public class UserJourneyRatingRequest {
    /**
     * The rating is a primitive int, so an unset rating is sent as 0 and never as a missing key.
     */
    @Expose
    private int rating;
    @Expose
    private String comment;

    public UserJourneyRatingRequest() {
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
