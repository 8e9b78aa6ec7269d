/*
 * Holds a car's operator id, id, category, brand, model and optional start-time limit. Jackson
 * maps every field from JSON, and Gson maps only operatorId. The object is copied through an
 * Android Parcel as six strings in declaration order, read back by createFromParcel in that same
 * order.
 */
package com.`is`.android.domain.trip.results.pathinfo.carrental

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

data class CarRental(
    @JsonProperty("operatorid") @SerializedName("operatorid") var operatorId: String,
    @JsonProperty("id") var id: String, @JsonProperty("category") var category: String,
    @JsonProperty("brand") var brand: String, @JsonProperty("model") var model: String,
    @JsonProperty("limitstarttime") var limitStartTime: String?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(operatorId)
        parcel.writeString(id)
        parcel.writeString(category)
        parcel.writeString(brand)
        parcel.writeString(model)
        parcel.writeString(limitStartTime)
    }

    companion object CREATOR : Parcelable.Creator<CarRental> {
        /**
         * The !! throws NullPointerException if any of the first five reads yields null; only
         * limitStartTime may come back null.
         */
        override fun createFromParcel(parcel: Parcel): CarRental = CarRental(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()
        )
        override fun newArray(size: Int): Array<CarRental?> = arrayOfNulls(size)
    }
}
