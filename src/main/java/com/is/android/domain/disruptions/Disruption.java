/*
 * Holds one disruption as Gson reads it, and carries it between screens as a Parcelable. Level and
 * dates stay the strings received; nothing here parses or checks them. The parcel constructor
 * mirrors writeToParcel field for field. LinesDisruption builds its fuller form from this class
 * through its copying constructor.
 */
package com.is.android.domain.disruptions;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * A disruption as journeys, departures and the general traffic list carry it: its level (NONE, INFO,
 * WARN, CRITICAL), title and message, and when it applies.
 */
public class Disruption implements Parcelable {

    @SerializedName("id")
    private String id;
    /**
     * The level is kept as the raw string, so an unknown level passes through unchanged.
     */
    @SerializedName("level")
    private String level;
    @SerializedName("title")
    private String title;
    @SerializedName("message")
    private String message;
    /**
     * The three dates are the raw strings from the server, and no format is checked.
     */
    @SerializedName("startDate")
    private String startDate;
    @SerializedName("endDate")
    private String endDate;
    @SerializedName("updateDate")
    private String updateDate;
    /**
     * In the parcel, current is one byte, 1 or 0.
     */
    @SerializedName("current")
    private boolean current;
    /**
     * The list starts empty, so a response without lineIds gives an empty list; a JSON null
     * replaces it with null.
     */
    @SerializedName("lineIds")
    private List<String> lineIds = new ArrayList<>();

    public Disruption() {
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them; moving one shifts every
     * field after it.
     */
    protected Disruption(Parcel in) {
        id = in.readString();
        level = in.readString();
        title = in.readString();
        message = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        updateDate = in.readString();
        current = in.readByte() != 0;
        // createStringArrayList returns null when writeStringList wrote a null list, and otherwise
        // a new list with the same strings.
        lineIds = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(level);
        dest.writeString(title);
        dest.writeString(message);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeString(updateDate);
        dest.writeByte((byte) (current ? 1 : 0));
        dest.writeStringList(lineIds);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Disruption> CREATOR = new Parcelable.Creator<Disruption>() {
        @Override
        public Disruption createFromParcel(Parcel in) {
            return new Disruption(in);
        }

        @Override
        public Disruption[] newArray(int size) {
            return new Disruption[size];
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

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public boolean isCurrent() {
        return current;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }

    public List<String> getLineIds() {
        return lineIds;
    }

    public void setLineIds(List<String> lineIds) {
        this.lineIds = lineIds;
    }
}
