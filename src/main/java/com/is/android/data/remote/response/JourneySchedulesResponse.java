/*
 * Gson target for a road-map step's real-time data: the line, the direction text and the next
 * passages between the two stops.
 */
package com.is.android.data.remote.response;

import com.google.gson.annotations.Expose;
import com.is.android.domain.network.location.line.Line;
import com.is.android.domain.schedules.nextdepartures.NextDeparture;
import java.util.List;

/**
 * The next passages of a line between two stops, for the real time of a road-map step.
 */
public class JourneySchedulesResponse {
    @Expose
    private Line line;
    /**
     * Plain text as sent; no code here links it to line.
     */
    @Expose
    private String direction;
    /**
     * The passages in the server's order, or null when the key is absent.
     */
    @Expose
    private List<NextDeparture> schedules;

    public JourneySchedulesResponse() {
    }

    public Line getLine() {
        return line;
    }

    public void setLine(Line line) {
        this.line = line;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public List<NextDeparture> getSchedules() {
        return schedules;
    }

    public void setSchedules(List<NextDeparture> schedules) {
        this.schedules = schedules;
    }
}
