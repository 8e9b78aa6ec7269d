/*
 * Models one option as an id, a datatype number and two value slots, one int and one string. Gson
 * fills it, and it moves between components as a Parcelable. All four fields are written and read
 * in the same order whatever the datatype, so both slots survive a parcel round trip.
 */
package com.is.android.domain.network;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * An option of the network's configuration: its id and its value, a number (datatype 1) or a text (2).
 */
public class GenericOptions implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("datatype")
    private int datatype;
    /**
     * A primitive int, so an option sent with only valuechar1 reads 0 here.
     */
    @SerializedName("valueint1")
    private int valueint1;
    @SerializedName("valuechar1")
    private String valuechar1;

    public GenericOptions() {
    }

    protected GenericOptions(Parcel in) {
        // The order must match writeToParcel: id, datatype, valueint1, valuechar1.
        id = in.readString();
        datatype = in.readInt();
        valueint1 = in.readInt();
        valuechar1 = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(datatype);
        dest.writeInt(valueint1);
        dest.writeString(valuechar1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GenericOptions> CREATOR = new Parcelable.Creator<GenericOptions>() {
        @Override
        public GenericOptions createFromParcel(Parcel in) {
            return new GenericOptions(in);
        }

        @Override
        public GenericOptions[] newArray(int size) {
            return new GenericOptions[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getDatatype() {
        return datatype;
    }

    public void setDatatype(int datatype) {
        this.datatype = datatype;
    }

    public int getValueint1() {
        return valueint1;
    }

    public void setValueint1(int valueint1) {
        this.valueint1 = valueint1;
    }

    public String getValuechar1() {
        return valuechar1;
    }

    public void setValuechar1(String valuechar1) {
        this.valuechar1 = valuechar1;
    }

}
