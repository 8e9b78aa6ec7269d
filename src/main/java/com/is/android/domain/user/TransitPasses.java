/*
 * Holds one transit pass as two strings, filled by Gson from the "type" and "number" keys and
 * passed between Android components as a Parcelable. The Parcel form is the two strings in a fixed
 * order: writeToParcel writes them and the protected constructor reads them back through CREATOR.
 */
package com.is.android.domain.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * A transit pass of the user: its kind (e.g. "navigo") and number.
 */
public class TransitPasses implements Parcelable {

    @SerializedName("type")
    private String type;
    @SerializedName("number")
    private String number;

    public TransitPasses() {
    }

    /**
     * Reads in the order writeToParcel writes, type then number; changing one order without the
     * other swaps the two values.
     */
    protected TransitPasses(Parcel in) {
        type = in.readString();
        number = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(number);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TransitPasses> CREATOR = new Parcelable.Creator<TransitPasses>() {
        @Override
        public TransitPasses createFromParcel(Parcel in) {
            return new TransitPasses(in);
        }

        @Override
        public TransitPasses[] newArray(int size) {
            return new TransitPasses[size];
        }
    };

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public TransitPasses(String type, String number) {
        this.type = type;
        this.number = number;
    }
}
