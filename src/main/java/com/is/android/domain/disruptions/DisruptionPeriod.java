/*
 * Holds the begin and end of one disruption period as the strings received; nothing here parses
 * them. LinesDisruption keeps a list of these.
 */
package com.is.android.domain.disruptions;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * A period a disruption applies in (ISO 8601 times).
 */
public class DisruptionPeriod implements Parcelable {

    /**
     * Either value is null when its key is missing, and the parcel carries nulls as they are.
     */
    @SerializedName("begin")
    private String begin;
    @SerializedName("end")
    private String end;

    public DisruptionPeriod() {
    }

    /**
     * begin is read before end, the same order writeToParcel writes them.
     */
    protected DisruptionPeriod(Parcel in) {
        begin = in.readString();
        end = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(begin);
        dest.writeString(end);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DisruptionPeriod> CREATOR = new Parcelable.Creator<DisruptionPeriod>() {
        @Override
        public DisruptionPeriod createFromParcel(Parcel in) {
            return new DisruptionPeriod(in);
        }

        @Override
        public DisruptionPeriod[] newArray(int size) {
            return new DisruptionPeriod[size];
        }
    };

    public String getBegin() {
        return begin;
    }

    public void setBegin(String begin) {
        this.begin = begin;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }
}
