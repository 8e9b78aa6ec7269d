/*
 * Gson target for lines with their disruptions: the lines and the disruptions arrive as two
 * separate lists, and this class does not join a disruption to its line.
 */
package com.is.android.data.remote.response;

import com.google.gson.annotations.Expose;
import com.is.android.domain.disruptions.LinesDisruption;
import com.is.android.domain.network.location.line.Line;
import java.util.List;

/**
 * Lines with their disruptions, as the disruption boards give them.
 */
public class LinesWithDisruptionsResponse {
    @Expose
    private String timestamp;
    @Expose
    private List<Line> lines;
    /**
     * Null when the answer lacks the key; unlike LinesDisruptionsResponse.getAllDisruptions, no
     * empty-list fallback is given here.
     */
    @Expose
    private List<LinesDisruption> disruptions;

    public LinesWithDisruptionsResponse() {
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public List<Line> getLines() {
        return lines;
    }

    public void setLines(List<Line> lines) {
        this.lines = lines;
    }

    public List<LinesDisruption> getDisruptions() {
        return disruptions;
    }

    public void setDisruptions(List<LinesDisruption> disruptions) {
        this.disruptions = disruptions;
    }
}
