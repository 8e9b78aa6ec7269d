/*
 * Summarises the disruptions on a line as a level string, an id, and two lists of
 * SubNetworkInnerDisruptionId for current and future ones. Gson fills it. The parcel writes level
 * and id, then each list behind its own presence byte, and the parcel constructor reads them in
 * the same order. hasCurrentDisruptions is the only value derived here.
 */
package com.is.android.domain.disruptions;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * What a line carries of its disruptions: the highest level of the current ones, the id of the first,
 * and the ids of the current and coming ones.
 */
public class DisruptionInfo implements Parcelable {

    @SerializedName("level")
    private String level;
    @SerializedName("id")
    private String id;
    /**
     * Both lists start empty, and a JSON null sets either to null, which is why each list is
     * parcelled behind a flag.
     */
    @SerializedName("currents")
    private List<SubNetworkInnerDisruptionId> currents = new ArrayList<>();
    @SerializedName("futures")
    private List<SubNetworkInnerDisruptionId> futures = new ArrayList<>();

    public DisruptionInfo() {
    }

    protected DisruptionInfo(Parcel in) {
        level = in.readString();
        id = in.readString();
        // For example, null currents and a two-item futures list write 0, then 1 and the list.
        // Reading them back gives null currents and two futures.
        if (in.readByte() == 1) {
            currents = new ArrayList<>();
            in.readList(currents, SubNetworkInnerDisruptionId.class.getClassLoader());
        } else {
            currents = null;
        }
        if (in.readByte() == 1) {
            futures = new ArrayList<>();
            in.readList(futures, SubNetworkInnerDisruptionId.class.getClassLoader());
        } else {
            futures = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(level);
        dest.writeString(id);
        dest.writeByte((byte) (currents == null ? 0 : 1));
        if (currents != null) dest.writeList(currents);
        dest.writeByte((byte) (futures == null ? 0 : 1));
        if (futures != null) dest.writeList(futures);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DisruptionInfo> CREATOR = new Parcelable.Creator<DisruptionInfo>() {
        @Override
        public DisruptionInfo createFromParcel(Parcel in) {
            return new DisruptionInfo(in);
        }

        @Override
        public DisruptionInfo[] newArray(int size) {
            return new DisruptionInfo[size];
        }
    };

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<SubNetworkInnerDisruptionId> getCurrents() {
        return currents;
    }

    public void setCurrents(List<SubNetworkInnerDisruptionId> currents) {
        this.currents = currents;
    }

    public List<SubNetworkInnerDisruptionId> getFutures() {
        return futures;
    }

    public void setFutures(List<SubNetworkInnerDisruptionId> futures) {
        this.futures = futures;
    }

    /**
     * This returns false for both a null and an empty list, so callers need no null check of their
     * own.
     */
    public boolean hasCurrentDisruptions() {
        return currents != null && !currents.isEmpty();
    }
}
