package com.is.android.views.events;

import com.is.android.domain.network.location.event.Event;
import com.is.android.tools.date.DateTools;

/**
 * An event as the list shows it: its row type, the name of the community it belongs to (if any),
 * and its dates and address as text.
 */
public class EventModel {

    private final Event event;
    private final int type;
    private final String communityName;

    public EventModel(Event event, int type) {
        this(event, type, null);
    }

    public EventModel(Event event, int type, String communityName) {
        this.event = event;
        this.type = type;
        this.communityName = communityName;
    }

    public Event getEvent() {
        return event;
    }

    public int getType() {
        return type;
    }

    public String getCommunityName() {
        return communityName;
    }

    /**
     * "Saturday 14 June, 10:00 - 16:00": the start, then the end (its day too when it ends another day);
     * the start alone when the end is missing.
     */
    public String getDateFormatToDisplay() {
        String day = DateTools.getWeekDayAndDateFormatted(event.getStartDate());
        String start = day + ", " + DateTools.getTimeFormatted(event.getStartDate());
        if (event.getEndDate() == null || event.getEndDate().isEmpty()) return start;
        String endDay = DateTools.getWeekDayAndDateFormatted(event.getEndDate());
        return start + " - " + (endDay.equals(day) ? "" : endDay + ", ") + DateTools.getTimeFormatted(event.getEndDate());
    }

    public String getAddressToDisplay() {
        return event.getAddressString();
    }

    /** Whether the event's name, address or community holds the text, in any case. */
    boolean matches(String text) {
        String t = text.toLowerCase();
        return contains(event.getName(), t) || contains(getAddressToDisplay(), t) || contains(communityName, t);
    }

    private static boolean contains(String s, String t) {
        return s != null && s.toLowerCase().contains(t);
    }
}
