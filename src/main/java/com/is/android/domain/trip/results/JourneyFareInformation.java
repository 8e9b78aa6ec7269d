package com.is.android.domain.trip.results;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * A ticket a journey needs: its name, its price (hundredths of the currency) and where it is
 * valid.
 */
public class JourneyFareInformation implements Parcelable {

    @SerializedName("name")
    private String name;
    @SerializedName("cost")
    private int cost;
    @SerializedName("currency")
    private String currency;
    @SerializedName("zone")
    private String zone;
    @SerializedName("url")
    private String url;

    public JourneyFareInformation() {
    }

    protected JourneyFareInformation(Parcel in) {
        name = in.readString();
        cost = in.readInt();
        currency = in.readString();
        zone = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(cost);
        dest.writeString(currency);
        dest.writeString(zone);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<JourneyFareInformation> CREATOR = new Parcelable.Creator<JourneyFareInformation>() {
        @Override
        public JourneyFareInformation createFromParcel(Parcel in) {
            return new JourneyFareInformation(in);
        }

        @Override
        public JourneyFareInformation[] newArray(int size) {
            return new JourneyFareInformation[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
