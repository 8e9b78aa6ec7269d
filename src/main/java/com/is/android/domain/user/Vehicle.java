/*
 * Describes a vehicle as Gson reads it from the services and as a Parcelable passed between
 * components. Every field has a getter and a setter except availableseats, which only has a getter
 * that falls back to the seat count. The Parcel form writes the eleven fields in declaration
 * order, and the protected constructor reads them back in that same order.
 */
package com.is.android.domain.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * A vehicle: the user's own car for ride-sharing (brand, model, colour, seats, plate), or a car of a
 * car-sharing station.
 */
public class Vehicle implements Parcelable {

    @SerializedName("id")
    private int id;
    @SerializedName("brand")
    private String brand;
    @SerializedName("model")
    private String model;
    @SerializedName("color")
    private String color;
    @SerializedName("seats")
    private int seats;
    /**
     * Read from "plate" or "plateNumber", and always written as "plate".
     */
    @SerializedName(value = "plate", alternate = {"plateNumber"})
    private String plate;
    @SerializedName("category")
    private String category;
    @SerializedName("fuel")
    private String fuel;
    @SerializedName("status")
    private String status;
    @SerializedName("autonomy")
    private int autonomy;
    /**
     * -1 means no count was given; Gson keeps it when the key is absent because it builds through
     * the no-argument constructor, and the Parcel carries it unchanged.
     */
    @SerializedName(value = "availableseats", alternate = "availableSeats")
    private int availableseats = -1;

    public Vehicle() {
    }

    /**
     * Same order as writeToParcel; the ints and strings must line up one for one, or every later
     * field reads the wrong value.
     */
    protected Vehicle(Parcel in) {
        id = in.readInt();
        brand = in.readString();
        model = in.readString();
        color = in.readString();
        seats = in.readInt();
        plate = in.readString();
        category = in.readString();
        fuel = in.readString();
        status = in.readString();
        autonomy = in.readInt();
        availableseats = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(brand);
        dest.writeString(model);
        dest.writeString(color);
        dest.writeInt(seats);
        dest.writeString(plate);
        dest.writeString(category);
        dest.writeString(fuel);
        dest.writeString(status);
        dest.writeInt(autonomy);
        dest.writeInt(availableseats);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Vehicle> CREATOR = new Parcelable.Creator<Vehicle>() {
        @Override
        public Vehicle createFromParcel(Parcel in) {
            return new Vehicle(in);
        }

        @Override
        public Vehicle[] newArray(int size) {
            return new Vehicle[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getSeats() {
        return seats;
    }

    public void setSeats(int seats) {
        this.seats = seats;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getFuel() {
        return fuel;
    }

    public void setFuel(String fuel) {
        this.fuel = fuel;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getAutonomy() {
        return autonomy;
    }

    public void setAutonomy(int autonomy) {
        this.autonomy = autonomy;
    }

    /**
     * The seats left; the vehicle's seats when no count of seats left was given.
     */
    public int getAvailableseats() {
        // Any negative stored value falls back to seats: seats 4 with availableseats -1 gives 4,
        // while availableseats 0 gives 0, a full car, not 4.
        return availableseats >= 0 ? availableseats : seats;
    }
}
