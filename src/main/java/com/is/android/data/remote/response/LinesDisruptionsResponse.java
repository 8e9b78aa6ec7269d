package com.is.android.data.remote.response;

import com.google.gson.annotations.Expose;
import com.is.android.domain.disruptions.LineTimeSortedLinesDisruptions;
import com.is.android.domain.disruptions.LinesDisruption;

import java.util.ArrayList;
import java.util.List;

/**
 * The disruption board: every line with its current and future disruptions, and the disruptions
 * themselves, sorted by level then start.
 */
public class LinesDisruptionsResponse {

    @Expose
    private String timestamp;

    @Expose
    private List<LineTimeSortedLinesDisruptions> lines = new ArrayList<>();

    @Expose
    private List<LinesDisruption> disruptions = new ArrayList<>();

    public LinesDisruptionsResponse() {
    }

    public String getTimestamp() {
        return timestamp;
    }

    public List<LineTimeSortedLinesDisruptions> getLines() {
        return lines;
    }

    /**
     * Every disruption of the board, in the server's order; none when the answer carries none.
     */
    public List<LinesDisruption> getAllDisruptions() {
        return disruptions == null ? new ArrayList<>() : disruptions;
    }
}
