package com.is.android.data.remote.response;

import com.google.gson.annotations.Expose;
import com.is.android.domain.schedules.nextdepartures.v3.ScheduleDirection;
import java.util.List;

/**
 * The directions of a line (at a stop area), each with its stop points.
 */
public class ScheduleDirectionResponse {
    @Expose
    private List<ScheduleDirection> directions;

    public ScheduleDirectionResponse() {
    }

    public List<ScheduleDirection> getDirections() {
        return directions;
    }

    public void setDirections(List<ScheduleDirection> directions) {
        this.directions = directions;
    }
}
