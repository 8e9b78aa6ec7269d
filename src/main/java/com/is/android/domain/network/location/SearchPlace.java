/*
 * Carries a place-search result that Gson reads from JSON and that passes between Android
 * components as a Parcelable. The Parcel constructor lets Place read its fields first, then reads
 * originExtId and modes in the order writeToParcel writes them. getModesEnum turns the raw mode
 * strings into Modes values.
 */
package com.is.android.domain.network.location;

import android.os.Parcel;
import android.os.Parcelable;
import com.calberio.model.core.data.transport.Modes;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * A place found by the place search, possibly from an outside source (originExtId), with the
 * modes serving it when it is a stop.
 */
public class SearchPlace extends Place {

    @SerializedName("originExtId")
    private String originExtId;
    @SerializedName("modes")
    private List<String> modes = new ArrayList<>();

    public SearchPlace() {
    }

    protected SearchPlace(Parcel in) {
        super(in);
        originExtId = in.readString();
        // These reads must follow writeToParcel field by field, so a new field goes at the same
        // position in both methods.
        modes = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(originExtId);
        dest.writeStringList(modes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SearchPlace> CREATOR = new Parcelable.Creator<SearchPlace>() {
        @Override
        public SearchPlace createFromParcel(Parcel in) {
            return new SearchPlace(in);
        }

        @Override
        public SearchPlace[] newArray(int size) {
            return new SearchPlace[size];
        }
    };

    public String getOriginExtId() {
        return originExtId;
    }

    public void setOriginExtId(String originExtId) {
        this.originExtId = originExtId;
    }

    public List<String> getModes() {
        return modes;
    }

    public void setModes(List<String> modes) {
        this.modes = modes;
    }

    /**
     * Builds a new list on each call. A null modes list gives an empty list, and a string for
     * which fromEnumNullable gives null is dropped. Duplicates are kept, unlike in
     * StopArea.getModes.
     */
    public List<Modes> getModesEnum() {
        List<Modes> result = new ArrayList<>();
        if (modes == null) return result;
        for (String mode : modes) {
            Modes m = Modes.Companion.fromEnumNullable(mode);
            if (m != null) result.add(m);
        }
        return result;
    }
}
