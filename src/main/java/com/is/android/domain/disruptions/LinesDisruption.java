/*
 * Holds a disruption with the lines, texts and periods it concerns, read by Gson or built from a
 * Disruption. The copying constructor fills the shared fields. getFullMessage picks the text to
 * show, and concernsLine matches a line id against both the id list and the Line objects. The
 * parcel layout writes scalars and lists in one fixed order, with a presence byte before each
 * Parcelable list, and the parcel constructor reads them back in the same order.
 */
package com.is.android.domain.disruptions;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import com.is.android.domain.network.location.line.Line;
import java.util.ArrayList;
import java.util.List;

/**
 * A disruption with the lines it hits, as the disruption screens show it.
 */
public class LinesDisruption implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("level")
    private String level;
    @SerializedName("title")
    private String title;
    @SerializedName("message")
    private String message;
    /**
     * messages, lines and periods start empty, and any of them can become null from a JSON null or
     * a parcel flag of 0.
     */
    @SerializedName("messages")
    private List<DisruptionMessage> messages = new ArrayList<>();
    @SerializedName("startDate")
    private String startDate;
    @SerializedName("endDate")
    private String endDate;
    @SerializedName("issueDate")
    private String issueDate;
    @SerializedName("updateDate")
    private String updateDate;
    @SerializedName("operatorId")
    private String operatorId;
    @SerializedName("current")
    private boolean current;
    /**
     * lines and lineIds are separate lists; a disruption can name a line in either one.
     */
    @SerializedName("lines")
    private List<Line> lines = new ArrayList<>();
    @SerializedName("lineIds")
    private List<String> lineIds = new ArrayList<>();
    @SerializedName("periods")
    private List<DisruptionPeriod> periods = new ArrayList<>();

    public LinesDisruption() {
    }

    /**
     * lineIds is read with createStringArrayList and has no presence byte, because the string list
     * methods carry null themselves.
     */
    protected LinesDisruption(Parcel in) {
        id = in.readString();
        level = in.readString();
        title = in.readString();
        message = in.readString();
        // For example, an empty messages list writes 1 and an empty list, so it reads back empty
        // rather than null.
        if (in.readByte() == 1) {
            messages = new ArrayList<>();
            in.readList(messages, DisruptionMessage.class.getClassLoader());
        } else {
            messages = null;
        }
        startDate = in.readString();
        endDate = in.readString();
        issueDate = in.readString();
        updateDate = in.readString();
        operatorId = in.readString();
        current = in.readByte() != 0;
        if (in.readByte() == 1) {
            lines = new ArrayList<>();
            in.readList(lines, Line.class.getClassLoader());
        } else {
            lines = null;
        }
        lineIds = in.createStringArrayList();
        if (in.readByte() == 1) {
            periods = new ArrayList<>();
            in.readList(periods, DisruptionPeriod.class.getClassLoader());
        } else {
            periods = null;
        }
    }

    /**
     * Any new field must be written here and read in the parcel constructor at the same position;
     * otherwise every later field is read from the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(level);
        dest.writeString(title);
        dest.writeString(message);
        dest.writeByte((byte) (messages == null ? 0 : 1));
        if (messages != null) dest.writeList(messages);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeString(issueDate);
        dest.writeString(updateDate);
        dest.writeString(operatorId);
        dest.writeByte((byte) (current ? 1 : 0));
        dest.writeByte((byte) (lines == null ? 0 : 1));
        if (lines != null) dest.writeList(lines);
        dest.writeStringList(lineIds);
        dest.writeByte((byte) (periods == null ? 0 : 1));
        if (periods != null) dest.writeList(periods);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LinesDisruption> CREATOR = new Parcelable.Creator<LinesDisruption>() {
        @Override
        public LinesDisruption createFromParcel(Parcel in) {
            return new LinesDisruption(in);
        }

        @Override
        public LinesDisruption[] newArray(int size) {
            return new LinesDisruption[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DisruptionMessage> getMessages() {
        return messages;
    }

    public void setMessages(List<DisruptionMessage> messages) {
        this.messages = messages;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public boolean isCurrent() {
        return current;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }

    public List<Line> getLines() {
        return lines;
    }

    public void setLines(List<Line> lines) {
        this.lines = lines;
    }

    public List<String> getLineIds() {
        return lineIds;
    }

    public void setLineIds(List<String> lineIds) {
        this.lineIds = lineIds;
    }

    public List<DisruptionPeriod> getPeriods() {
        return periods;
    }

    public void setPeriods(List<DisruptionPeriod> periods) {
        this.periods = periods;
    }

    /**
     * The disruption of a journey or departure, with the lines it names.
     */
    public LinesDisruption(Disruption disruption) {
        // Only fields that Disruption has are copied. issueDate and operatorId stay null, and
        // messages, lines and periods stay the empty lists from their initialisers.
        this.id = disruption.getId();
        this.level = disruption.getLevel();
        this.title = disruption.getTitle();
        this.message = disruption.getMessage();
        this.startDate = disruption.getStartDate();
        this.endDate = disruption.getEndDate();
        this.updateDate = disruption.getUpdateDate();
        this.current = disruption.isCurrent();
        // The ids are copied into a new list, so later changes to the source list do not reach
        // this one. For example, a Disruption with null lineIds gives an empty lineIds here, not
        // null.
        if (disruption.getLineIds() != null) this.lineIds = new ArrayList<>(disruption.getLineIds());
    }

    /**
     * The message, else its texts one per line.
     */
    public String getFullMessage() {
        // A non-empty message wins, and an empty one falls through to the texts.
        if (message != null && !message.isEmpty()) return message;
        StringBuilder sb = new StringBuilder();
        if (messages != null) {
            for (DisruptionMessage m : messages) {
                if (m.getText() == null) continue;
                // A newline is added only between texts. For example, texts "A", null and "B" give
                // "A\nB", and no texts give an empty string.
                if (sb.length() > 0) sb.append('\n');
                sb.append(m.getText());
            }
        }
        return sb.toString();
    }

    /**
     * True when it names the line, by id or among its lines.
     */
    public boolean concernsLine(String lineId) {
        // A null id matches nothing.
        if (lineId == null) return false;
        // The id list is checked first, then the Line objects are compared by id, so a line named
        // only in lines still matches.
        if (lineIds != null && lineIds.contains(lineId)) return true;
        if (lines != null) {
            for (Line line : lines) {
                // Calling equals on lineId, which is known to be non-null, means a line whose id
                // is null simply does not match.
                if (lineId.equals(line.getId())) return true;
            }
        }
        return false;
    }
}
