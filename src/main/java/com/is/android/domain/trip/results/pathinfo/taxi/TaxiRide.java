/*
 * Holds one taxi offer's name, company, phone, city and price as Gson fills them, and passes them
 * between Android components as a Parcelable; TaxiInfo parcels a list of these.
 */
package com.is.android.domain.trip.results.pathinfo.taxi;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * One taxi company's offer for a private-taxi leg.
 */
public class TaxiRide implements Parcelable {

    @SerializedName("name")
    private String name;
    @SerializedName("company")
    private String company;
    @SerializedName("phone")
    private String phone;
    @SerializedName("city")
    private String city;
    /**
     * An int, so a price missing from the JSON reads as 0 with no way to tell it from a real zero.
     */
    @SerializedName("price")
    private int price;

    public TaxiRide() {
    }

    /**
     * Reads the four strings and then the int in writeToParcel's order. Any string may be null,
     * which writeString and readString carry through. Reordering one side alone shifts every value
     * after it.
     */
    protected TaxiRide(Parcel in) {
        name = in.readString();
        company = in.readString();
        phone = in.readString();
        city = in.readString();
        price = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(company);
        dest.writeString(phone);
        dest.writeString(city);
        dest.writeInt(price);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TaxiRide> CREATOR = new Parcelable.Creator<TaxiRide>() {
        @Override
        public TaxiRide createFromParcel(Parcel in) {
            return new TaxiRide(in);
        }

        @Override
        public TaxiRide[] newArray(int size) {
            return new TaxiRide[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
