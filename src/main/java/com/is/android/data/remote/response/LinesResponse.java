/*
 * Gson target for a lines answer, whether for a network, a locality or real time: the same two
 * fields, the timestamp as raw text and the lines, serve every case.
 */
package com.is.android.data.remote.response;

import com.google.gson.annotations.Expose;
import com.is.android.domain.network.location.line.Line;
import java.util.List;

/**
 * Lines of a network, of a locality or in real time.
 */
public class LinesResponse {
    @Expose
    private String timestamp;
    @Expose
    private List<Line> lines;

    public LinesResponse() {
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
}
