/*
 * Carries a car leg's distance, duration, tolls, fuel, suggested price and rscost. Gson
 * deserializes it, and it is passed between Android components as a Parcelable. The Parcel
 * constructor reads three ints and three doubles in the same interleaved order that writeToParcel
 * writes them: distance, duration, tolls, fuel, suggestedPrice, rscost. Reordering either side
 * alone would shift every later value.
 */
package com.is.android.domain.trip.results.pathinfo;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * What a car leg costs beyond fuel: its distance (metres), tolls and fuel price, for ride-sharing prices.
 */
public class RoadInfos implements Parcelable {

    @SerializedName("distance")
    private int distance;
    @SerializedName("duration")
    private int duration;
    @SerializedName("tolls")
    private double tolls;
    @SerializedName("fuel")
    private double fuel;
    @SerializedName("suggestedPrice")
    private double suggestedPrice;
    /**
     * Unlike the other fields it has no setter, so within this class only Gson deserialization or
     * the Parcel constructor fills it; otherwise it stays 0.
     */
    @SerializedName("rscost")
    private int rscost;

    public RoadInfos() {
    }

    /**
     * Reads must mirror writeToParcel type for type, because reading an int where a double was
     * written would misread the rest of the Parcel.
     */
    protected RoadInfos(Parcel in) {
        distance = in.readInt();
        duration = in.readInt();
        tolls = in.readDouble();
        fuel = in.readDouble();
        suggestedPrice = in.readDouble();
        rscost = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(distance);
        dest.writeInt(duration);
        dest.writeDouble(tolls);
        dest.writeDouble(fuel);
        dest.writeDouble(suggestedPrice);
        dest.writeInt(rscost);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RoadInfos> CREATOR = new Parcelable.Creator<RoadInfos>() {
        @Override
        public RoadInfos createFromParcel(Parcel in) {
            return new RoadInfos(in);
        }

        @Override
        public RoadInfos[] newArray(int size) {
            return new RoadInfos[size];
        }
    };

    /** The ride-sharing cost of the leg, in cents. */
    public int getRscost() {
        return rscost;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public double getTolls() {
        return tolls;
    }

    public void setTolls(double tolls) {
        this.tolls = tolls;
    }

    public double getFuel() {
        return fuel;
    }

    public void setFuel(double fuel) {
        this.fuel = fuel;
    }

    public double getSuggestedPrice() {
        return suggestedPrice;
    }

    public void setSuggestedPrice(double suggestedPrice) {
        this.suggestedPrice = suggestedPrice;
    }
}
