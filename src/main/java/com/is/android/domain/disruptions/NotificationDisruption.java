/*
 * Carries one disruption across a Parcel: the constructor from a Parcel and writeToParcel read and
 * write the same single value, and CREATOR rebuilds instances from it, while Gson fills the field
 * from the "disruption" key.
 */
package com.is.android.domain.disruptions;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * The disruption a monitoring notification is about.
 */
public class NotificationDisruption implements Parcelable {

    @SerializedName("disruption")
    private LinesDisruption disruption;

    public NotificationDisruption() {
    }

    protected NotificationDisruption(Parcel in) {
        // readValue needs the LinesDisruption class loader to rebuild the object that writeValue
        // stored, and a null that was written comes back as null.
        disruption = (LinesDisruption) in.readValue(LinesDisruption.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(disruption);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NotificationDisruption> CREATOR = new Parcelable.Creator<NotificationDisruption>() {
        @Override
        public NotificationDisruption createFromParcel(Parcel in) {
            return new NotificationDisruption(in);
        }

        @Override
        public NotificationDisruption[] newArray(int size) {
            return new NotificationDisruption[size];
        }
    };

    public LinesDisruption getDisruption() {
        return disruption;
    }

    public void setDisruption(LinesDisruption disruption) {
        this.disruption = disruption;
    }
}
