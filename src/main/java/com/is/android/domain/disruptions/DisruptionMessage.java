/*
 * Holds one text of a disruption with its type string; Gson fills it, and the parcel carries both
 * strings, text first.
 */
package com.is.android.domain.disruptions;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * One text of a disruption.
 */
public class DisruptionMessage implements Parcelable {

    /**
     * LinesDisruption.getFullMessage joins these texts and skips any whose text is null.
     */
    @SerializedName("text")
    private String text;
    @SerializedName("type")
    private String type;

    public DisruptionMessage() {
    }

    /**
     * The text is read before the type, the same order writeToParcel writes them.
     */
    protected DisruptionMessage(Parcel in) {
        text = in.readString();
        type = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DisruptionMessage> CREATOR = new Parcelable.Creator<DisruptionMessage>() {
        @Override
        public DisruptionMessage createFromParcel(Parcel in) {
            return new DisruptionMessage(in);
        }

        @Override
        public DisruptionMessage[] newArray(int size) {
            return new DisruptionMessage[size];
        }
    };

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
