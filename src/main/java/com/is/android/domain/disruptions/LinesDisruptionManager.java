package com.is.android.domain.disruptions;

import android.content.Context;

import com.calberio.core.data.view.DisruptionLevelType;
import com.is.android.Contents;
import com.is.android.Parameters;
import com.is.android.data.remote.response.LineTimeSortedLinesDisruptionsResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the disruptions of the lines fetched so far, line by line, so that lists of lines can tell
 * which are disrupted without asking again.
 */
public class LinesDisruptionManager {

    private final Context context;
    private final Map<String, LineTimeSortedLinesDisruptions> disruptionsByLine = Collections.synchronizedMap(new HashMap<>());

    public LinesDisruptionManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Asks the disruptions of a line; on success they replace the ones kept for it, then the callback
     * gets the answer.
     */
    public void fetchSpecificLineSortedDisruptions(String lineId, Callback<LineTimeSortedLinesDisruptionsResponse> callback) {
        Contents.get().getInstantServicev3()
                .getSpecificDisruptions(Parameters.getNetwork(context), lineId)
                .enqueue(new Callback<LineTimeSortedLinesDisruptionsResponse>() {
                    @Override
                    public void onResponse(Call<LineTimeSortedLinesDisruptionsResponse> call, Response<LineTimeSortedLinesDisruptionsResponse> response) {
                        LineTimeSortedLinesDisruptionsResponse body = response.body();
                        if (response.isSuccessful() && body != null) {
                            update(lineId, body.getDisruptions());
                        }
                        callback.onResponse(call, response);
                    }

                    @Override
                    public void onFailure(Call<LineTimeSortedLinesDisruptionsResponse> call, Throwable t) {
                        callback.onFailure(call, t);
                    }
                });
    }

    /**
     * Keeps the disruptions of each line of the answer; a line asked for and absent from it has none.
     */
    public void update(String lineId, List<LineTimeSortedLinesDisruptions> lines) {
        if (lineId != null) {
            disruptionsByLine.remove(lineId);
        }
        if (lines == null) return;
        for (LineTimeSortedLinesDisruptions line : lines) {
            String id = line.getId() != null ? line.getId() : (line.getLine() != null ? line.getLine().getId() : lineId);
            if (id != null) {
                disruptionsByLine.put(id, line);
            }
        }
    }

    /**
     * The current (or coming) disruptions kept for the line; empty when none are known.
     */
    public List<LinesDisruption> getSpecificDisruptionsByLineId(String lineId, boolean current) {
        LineTimeSortedLinesDisruptions line = lineId == null ? null : disruptionsByLine.get(lineId);
        if (line == null) return new ArrayList<>();
        return new ArrayList<>(line.getDisruptions(current));
    }

    /**
     * True when the line has disruptions in force.
     */
    public boolean containsLineId(String lineId) {
        return !getSpecificDisruptionsByLineId(lineId, true).isEmpty();
    }

    /**
     * The disruption of the list with the highest level (by DisruptionLevelType priority); null for
     * an empty list.
     */
    public LinesDisruption getHighestPriorityDisruption(List<LinesDisruption> disruptions) {
        LinesDisruption highest = null;
        for (LinesDisruption disruption : disruptions) {
            if (highest == null || DisruptionLevelType.getPriorityLevel(disruption.getLevel()) > DisruptionLevelType.getPriorityLevel(highest.getLevel())) {
                highest = disruption;
            }
        }
        return highest;
    }

    public void clear() {
        disruptionsByLine.clear();
    }
}
