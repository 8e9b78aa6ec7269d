/*
 * Caches network lines in memory and wraps the line calls of the instant service. Each request
 * method builds its call from the current network id and, for most, the chosen sub-networks, then
 * enqueues it behind keeping or keepingWithDisruptions. Those wrappers store the lines of a
 * successful answer through addLines before handing the response on. Lookups by id, colour or mode
 * read that shared list under its lock, so they only find lines that an earlier answer brought.
 */
package com.is.android.domain.network.location.line;

import android.content.Context;
import android.graphics.Color;

import com.calberio.model.core.data.transport.Modes;
import com.is.android.Contents;
import com.is.android.ISApp;
import com.is.android.Parameters;
import com.is.android.data.remote.response.LinesResponse;
import com.is.android.data.remote.response.LinesWithDisruptionsResponse;
import com.is.android.tools.Tools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The lines of the network known so far, found again by id, and the calls that list lines (by mode,
 * by search text, by locality). Every list of lines an answer brings is kept, so later lookups find
 * those lines.
 */
public class LineManager {

    /**
     * A synchronized list: its single calls lock on the list itself, but iterating it is not
     * covered, so the loops here lock on it too.
     */
    private final List<Line> lines = Collections.synchronizedList(new ArrayList<>());

    public LineManager() {
    }

    /**
     * The lines known, which callers may add to.
     */
    public List<Line> getLines() {
        // Returns the shared list itself, not a copy, so a caller that iterates it must lock on it
        // as the methods here do.
        return lines;
    }

    /**
     * Keeps the lines, replacing the known ones with the same id.
     */
    public void addLines(List<Line> newLines) {
        // Ignores a null list, and skips each null line or line without an id. If the list holds
        // two lines with the same id, the later one is kept, because it replaces the first in
        // turn.
        if (newLines == null) return;
        synchronized (lines) {
            for (Line line : newLines) {
                if (line == null || line.getId() == null) continue;
                Line known = findLine(line.getId());
                // Removing and then re-adding moves a replaced line to the end of the list.
                if (known != null) lines.remove(known);
                lines.add(line);
            }
        }
    }

    /**
     * Scans the list in order. Callers must already hold the list's lock, as addLines and
     * getLineById do.
     */
    private Line findLine(String id) {
        for (Line line : lines) {
            if (id.equals(line.getId())) return line;
        }
        return null;
    }

    /**
     * The known line with that id, or null.
     */
    public Line getLineById(String id) {
        if (id == null) return null;
        synchronized (lines) {
            return findLine(id);
        }
    }

    /**
     * The colour to draw the line with; grey for an unknown line.
     */
    public int getLineColorForLine(String lineId) {
        Line line = getLineById(lineId);
        // Grey also covers a null id, since getLineById returns null for it.
        return line != null ? line.getLineColor() : Color.GRAY;
    }

    private boolean hasMode(Modes mode) {
        synchronized (lines) {
            for (Line line : lines) {
                // Turns each line's mode string into Modes before comparing, so a line whose mode
                // gives null never matches.
                if (Modes.Companion.fromEnumNullable(line.getMode()) == mode) return true;
            }
        }
        return false;
    }

    public boolean hasSubway() {
        return hasMode(Modes.METRO);
    }

    public boolean hasTramway() {
        return hasMode(Modes.TRAMWAY);
    }

    private int networkId() {
        return Parameters.getNetwork(ISApp.getAppContext());
    }

    /**
     * Asks all the lines of the network (of the chosen sub-networks) and keeps them.
     */
    public void fetchLines(Callback<LinesResponse> callback) {
        // Takes the scholar value from the application context and sends no context type, unlike
        // callLines.
        Contents.get().getInstantServicev3()
                .getLines(networkId(), Contents.get().getSubNetworkListForWS(), null, Tools.scholar(ISApp.getAppContext()), null)
                .enqueue(keeping(callback));
    }

    /**
     * Asks all the lines of the network (of the chosen sub-networks) for a screen's context, and keeps them.
     */
    public void callLines(Context context, String contextType, Callback<LinesResponse> callback) {
        Contents.get().getInstantServicev3()
                .getLines(networkId(), Contents.get().getSubNetworkListForWS(), null, Tools.scholar(context), contextType)
                .enqueue(keeping(callback));
    }

    public void callLinesWithMode(String modes, String context, String search, int scholar, Callback<LinesResponse> callback) {
        Contents.get().getInstantServicev3()
                .getLinesWithMode(networkId(), Contents.get().getSubNetworkListForWS(), modes, context, scholar, search)
                .enqueue(keeping(callback));
    }

    public void callLinesWithModeAndLimit(String modes, int limit, String context, String search, int scholar, Callback<LinesResponse> callback) {
        Contents.get().getInstantServicev3()
                .getLinesWithModeAndLimit(networkId(), Contents.get().getSubNetworkListForWS(), modes, limit, context, scholar, search, null, null)
                .enqueue(keeping(callback));
    }

    public void getLinesAndDisruptionsWithMode(String modes, String search, Callback<LinesWithDisruptionsResponse> callback) {
        // Sends no sub-network list, unlike the calls above.
        Contents.get().getInstantServicev3()
                .getLinesAndDisruptionsWithMode(networkId(), modes, search)
                .enqueue(keepingWithDisruptions(callback));
    }

    public void getLinesAndDisruptionsFromLocality(String localityId, Callback<LinesWithDisruptionsResponse> callback) {
        Contents.get().getInstantServicev3()
                .getLinesAndDisruptionsFromLocality(networkId(), localityId, null)
                .enqueue(keepingWithDisruptions(callback));
    }

    /**
     * Wraps the caller's callback. A successful answer with a body has its lines stored first, so
     * the caller can already look them up by id. A failure or an unsuccessful answer stores
     * nothing but is still passed on, and a null callback is allowed.
     */
    private Callback<LinesResponse> keeping(Callback<LinesResponse> callback) {
        return new Callback<LinesResponse>() {
            @Override
            public void onResponse(Call<LinesResponse> call, Response<LinesResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    addLines(response.body().getLines());
                }
                if (callback != null) callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<LinesResponse> call, Throwable t) {
                if (callback != null) callback.onFailure(call, t);
            }
        };
    }

    /**
     * Wraps callbacks the same way as keeping, for answers that also carry disruptions.
     */
    private Callback<LinesWithDisruptionsResponse> keepingWithDisruptions(Callback<LinesWithDisruptionsResponse> callback) {
        return new Callback<LinesWithDisruptionsResponse>() {
            @Override
            public void onResponse(Call<LinesWithDisruptionsResponse> call, Response<LinesWithDisruptionsResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    addLines(response.body().getLines());
                }
                if (callback != null) callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<LinesWithDisruptionsResponse> call, Throwable t) {
                if (callback != null) callback.onFailure(call, t);
            }
        };
    }
}
