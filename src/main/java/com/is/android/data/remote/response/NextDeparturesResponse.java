/*
 * Wraps a next-departures response: stop areas with their lines, directs and departures, an
 * optional walking path and a list of disruptions. The query methods mostly look at the first stop
 * area and its first entry to decide what the screen shows: whether any data exists, which display
 * type applies, whether line details open directly, and which disruption level to flag. The switch
 * statements match types as exact strings such as LINE, DIRECT, TIMESBOARD, DIRECTION, DISPLAY and
 * TIME. The parcel form holds the timestamp, stop areas, path and disruptions, and the Parcel
 * constructor reads them in that order.
 */
package com.is.android.data.remote.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.calberio.core.data.view.DisruptionLevelType;
import com.is.android.domain.disruptions.Disruption;
import com.is.android.domain.disruptions.LinesDisruption;
import com.is.android.domain.schedules.nextdepartures.NextDeparturesWalkToPath;
import com.is.android.domain.schedules.nextdepartures.v3.SchedulesDirect;
import com.is.android.domain.schedules.nextdepartures.v3.SchedulesLinesDirections;
import com.is.android.domain.schedules.nextdepartures.v3.SchedulesStopArea;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class NextDeparturesResponse implements Parcelable {

    public static final Parcelable.Creator<NextDeparturesResponse> CREATOR = new Parcelable.Creator<NextDeparturesResponse>() {
        @Override
        public NextDeparturesResponse createFromParcel(Parcel source) {
            return new NextDeparturesResponse(source);
        }

        @Override
        public NextDeparturesResponse[] newArray(int size) {
            return new NextDeparturesResponse[size];
        }
    };

    @Expose
    private String timestamp;

    @Expose
    private List<SchedulesStopArea> stopAreas;

    @Expose
    private List<LinesDisruption> disruptions = new ArrayList<>();

    private NextDeparturesWalkToPath path;

    public NextDeparturesResponse() {
    }

    protected NextDeparturesResponse(Parcel in) {
        this.timestamp = in.readString();
        this.stopAreas = in.createTypedArrayList(SchedulesStopArea.CREATOR);
        // writeValue and readValue store a type tag before the value, so a null path comes back as
        // null.
        this.path = (NextDeparturesWalkToPath) in.readValue(NextDeparturesWalkToPath.class.getClassLoader());
        this.disruptions = in.createTypedArrayList(LinesDisruption.CREATOR);
    }

    /**
     * Only the first stop area is inspected, and within it only the first non-empty collection in
     * the order lines, directs, departures. If lines is non-empty, directs are never consulted,
     * even when the first line has no disruption level. A Disruption is returned only when a level
     * was found and it differs, ignoring case, from the NONE level; otherwise the result is null.
     * For example, a first line whose disruptions report a non-NONE level yields a Disruption
     * carrying just that level.
     */
    public Disruption getCurrentDisruption() {
        String level = null;
        if (!(stopAreas == null || stopAreas.isEmpty())) {
            SchedulesStopArea schedulesStopArea = stopAreas.get(0);
            if (schedulesStopArea != null) {
                if (schedulesStopArea.getLines() != null && !schedulesStopArea.getLines().isEmpty()) {
                    SchedulesLinesDirections schedulesLinesDirections = schedulesStopArea.getLines().get(0);
                    if (schedulesLinesDirections != null && schedulesLinesDirections.getLine() != null && schedulesLinesDirections.getLine().getDisruptions() != null) {
                        level = schedulesLinesDirections.getLine().getDisruptions().getLevel();
                    }
                } else if (schedulesStopArea.getDirects() != null && !schedulesStopArea.getDirects().isEmpty()) {
                    SchedulesDirect schedulesDirect = schedulesStopArea.getDirects().get(0);
                    if (schedulesDirect != null && schedulesDirect.getLine() != null && schedulesDirect.getLine().getDisruptions() != null) {
                        level = schedulesDirect.getLine().getDisruptions().getLevel();
                    }
                } else if (schedulesStopArea.getDepartures() != null && !schedulesStopArea.getDepartures().isEmpty()) {
                    SchedulesDirect schedulesDirect = schedulesStopArea.getDepartures().get(0);
                    if (schedulesDirect != null && schedulesDirect.getLine() != null && schedulesDirect.getLine().getDisruptions() != null) {
                        level = schedulesDirect.getLine().getDisruptions().getLevel();
                    }
                }
            }
        }

        Disruption disruption = null;
        if (level != null && !level.equalsIgnoreCase(DisruptionLevelType.NONE.getLevel())) {
            disruption = new Disruption();
            disruption.setLevel(level);
        }

        return disruption;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public List<SchedulesStopArea> getStopAreas() {
        return stopAreas;
    }

    public NextDeparturesWalkToPath getPath() {
        return path;
    }

    public List<LinesDisruption> getDisruptions() {
        return disruptions;
    }

    /**
     * Indique si le plan de ligne doit être affiché directement (erreur DISPLAY_DETAILS sur la première ligne)
     */
    public boolean mustDisplayDetailsDirectly() {
        // Only the first line of the first stop area is checked, and its error value is compared
        // ignoring case.
        if (stopAreas == null || stopAreas.isEmpty()) {
            return false;
        }
        SchedulesStopArea schedulesStopArea = stopAreas.get(0);
        if (schedulesStopArea != null && schedulesStopArea.getLines() != null && !schedulesStopArea.getLines().isEmpty()) {
            SchedulesLinesDirections schedulesLinesDirections = schedulesStopArea.getLines().get(0);
            if (schedulesLinesDirections != null && schedulesLinesDirections.getError() != null && schedulesLinesDirections.getError().equalsIgnoreCase("DISPLAY_DETAILS")) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.timestamp);
        dest.writeTypedList(this.stopAreas);
        dest.writeValue(this.path);
        dest.writeTypedList(this.disruptions);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean hasStopAreas() {
        return getStopAreas() != null && !getStopAreas().isEmpty();
    }

    /**
     * Looks only at the lines of the first stop area.
     */
    public boolean hasLines() {
        return hasStopAreas() && getStopAreas().get(0).getLines() != null && !getStopAreas().get(0).getLines().isEmpty();
    }

    /**
     * Walks every stop area and ORs together whether each one has content for its type, so one
     * stop area with data is enough. Stop areas with an empty or unrecognised type are ignored. A
     * LINE stop area with no lines makes the whole method return false at once, even when an
     * earlier stop area already set the result. For example, a DIRECT area with two directs
     * followed by a LINE area with an empty list gives false, while the DIRECT area alone gives
     * true.
     */
    public boolean hasResult() {
        if (!hasStopAreas()) {
            return false;
        }

        boolean result = false;

        for (SchedulesStopArea schedulesStopArea : stopAreas) {
            if (TextUtils.isEmpty(schedulesStopArea.getType())) {
                continue;
            }

            switch (schedulesStopArea.getType()) {
                case "TIMESBOARD":
                case "DIRECT":
                    result |= schedulesStopArea.getDirects() != null && !schedulesStopArea.getDirects().isEmpty();
                    break;
                case "LINE": {
                    if (schedulesStopArea.getLines() != null && !schedulesStopArea.getLines().isEmpty()) {
                        for (SchedulesLinesDirections schedulesLinesDirections : schedulesStopArea.getLines()) {
                            if (TextUtils.isEmpty(schedulesLinesDirections.getType())) {
                                continue;
                            }

                            // A line entry counts when the list matching its own type is
                            // non-empty; an unknown type leaves res false.
                            boolean res = false;
                            switch (schedulesLinesDirections.getType()) {
                                case "DIRECTION":
                                    res = schedulesLinesDirections.getDirections() != null && !schedulesLinesDirections.getDirections().isEmpty();
                                    break;
                                case "DISPLAY":
                                    res = schedulesLinesDirections.getDisplays() != null && !schedulesLinesDirections.getDisplays().isEmpty();
                                    break;
                                case "TIME":
                                    res = schedulesLinesDirections.getTimes() != null && !schedulesLinesDirections.getTimes().isEmpty();
                                    break;
                            }

                            result |= res;
                        }
                    } else {
                        return false;
                    }
                }
                break;
            }
        }

        return result;
    }

    /**
     * Maps the first stop area, and for LINE its first line entry, to a display type string; an
     * empty string means no type could be decided. For example, LINE with a first entry of type
     * TIME gives LINETIME, and TIMESBOARD gives TIMESBOARD. LINE with an entry type outside
     * DISPLAY, DIRECTION and TIME falls back to DIRECT.
     */
    public String getNextDepartureType() {
        if (!hasStopAreas()) {
            return "";
        }

        SchedulesStopArea schedulesStopArea = stopAreas.get(0);

        if (TextUtils.isEmpty(schedulesStopArea.getType())) {
            return "";
        }

        switch (schedulesStopArea.getType()) {
            case "LINE":
                if (schedulesStopArea.getLines() != null && !schedulesStopArea.getLines().isEmpty()) {
                    SchedulesLinesDirections schedulesLinesDirections = schedulesStopArea.getLines().get(0);
                    if (TextUtils.isEmpty(schedulesLinesDirections.getType())) {
                        return "";
                    }
                    switch (schedulesLinesDirections.getType()) {
                        case "DISPLAY":
                            return "LINEDISPLAY";
                        case "DIRECTION":
                            return "LINEDIRECTION";
                        case "TIME":
                            return "LINETIME";
                        default:
                            return "DIRECT";
                    }
                } else {
                    return "";
                }
            case "TIMESBOARD":
                return "TIMESBOARD";
            case "DIRECT":
                return "DIRECT";
            default:
                return "";

        }
    }
}
