/*
 * Gson target for a community's events; getEvents returns the list as parsed, or null when the
 * answer has no events key.
 */
package com.is.android.data.remote.response;

import com.google.gson.annotations.Expose;
import com.is.android.domain.network.location.event.Event;
import java.util.List;

/**
 * The events of a community.
 */
public class EventsResponse {
    @Expose
    private List<Event> events;

    public EventsResponse() {
    }

    public List<Event> getEvents() {
        return events;
    }

    public void setEvents(List<Event> events) {
        this.events = events;
    }
}
