package com.is.android.views.userjourneys.waitingroom;

import com.is.android.domain.ridesharing.Request;
import com.is.android.domain.ridesharing.userjourney.UserJourney;

/**
 * A ride offered to another user's journey from the waiting room: the request it answers (none for
 * a new proposal) and the journey it is offered to.
 */
public class UserJourneyProposal {

    private final Request request;
    private final UserJourney userJourney;

    public UserJourneyProposal(Request request, UserJourney userJourney) {
        this.request = request;
        this.userJourney = userJourney;
    }

    public Request getRequest() {
        return request;
    }

    public UserJourney getUserJourney() {
        return userJourney;
    }
}
