/*
 * Holds a timestamp and per-line disruption groups, each with current and future disruptions, and
 * offers flattened views over them. Both query methods build a new list on every call, so
 * reordering or trimming the result leaves the stored groups unchanged. Parcelling uses typed
 * lists built with the element type's CREATOR, read back in the order they are written.
 */
package com.is.android.data.remote.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.is.android.domain.disruptions.LineTimeSortedLinesDisruptions;
import com.is.android.domain.disruptions.LinesDisruption;

import java.util.ArrayList;
import java.util.List;

public class LineTimeSortedLinesDisruptionsResponse implements Parcelable {

    public static final Parcelable.Creator<LineTimeSortedLinesDisruptionsResponse> CREATOR = new Parcelable.Creator<LineTimeSortedLinesDisruptionsResponse>() {
        @Override
        public LineTimeSortedLinesDisruptionsResponse createFromParcel(Parcel source) {
            return new LineTimeSortedLinesDisruptionsResponse(source);
        }

        @Override
        public LineTimeSortedLinesDisruptionsResponse[] newArray(int size) {
            return new LineTimeSortedLinesDisruptionsResponse[size];
        }
    };

    @Expose
    private String timestamp;

    @Expose
    private List<LineTimeSortedLinesDisruptions> lines = new ArrayList<>();

    public LineTimeSortedLinesDisruptionsResponse() {
    }

    protected LineTimeSortedLinesDisruptionsResponse(Parcel in) {
        this.timestamp = in.readString();
        // Pairs with writeTypedList in writeToParcel and must stay in the same position, right
        // after the timestamp.
        this.lines = in.createTypedArrayList(LineTimeSortedLinesDisruptions.CREATOR);
    }

    public List<LineTimeSortedLinesDisruptions> getDisruptions() {
        return lines;
    }

    public String getTimestamp() {
        return timestamp;
    }

    /**
     * For each line, current disruptions come before future ones, so for lines A and B the order
     * is A current, A future, B current, B future. A null sublist is skipped.
     */
    public List<LinesDisruption> getAllDisruptions() {
        List<LinesDisruption> linesDisruptions = new ArrayList<>();

        for (LineTimeSortedLinesDisruptions line : lines) {
            if (line.getCurrentDisruptions() != null) {
                linesDisruptions.addAll(line.getCurrentDisruptions());
            }
            if (line.getFutureDisruptions() != null) {
                linesDisruptions.addAll(line.getFutureDisruptions());
            }
        }
        return linesDisruptions;
    }

    /**
     * true collects only current disruptions and false only future ones, line by line. A line
     * whose chosen sublist is null adds nothing.
     */
    public List<LinesDisruption> getFilteredDisruptions(boolean isCurrent) {
        List<LinesDisruption> linesDisruptions = new ArrayList<>();

        for (LineTimeSortedLinesDisruptions line : lines) {
            if (isCurrent && line.getCurrentDisruptions() != null) {
                linesDisruptions.addAll(line.getCurrentDisruptions());
            } else if (!isCurrent && line.getFutureDisruptions() != null) {
                linesDisruptions.addAll(line.getFutureDisruptions());
            }
        }
        return linesDisruptions;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.timestamp);
        // Written in the same order the Parcel constructor reads: timestamp first, then the typed
        // list.
        dest.writeTypedList(this.lines);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
