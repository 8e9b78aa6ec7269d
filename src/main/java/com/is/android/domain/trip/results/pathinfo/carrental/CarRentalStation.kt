/*
 * Holds a station's operator id, id and optional car count. Jackson maps every field from JSON,
 * and Gson maps only operatorId. writeToParcel and createFromParcel share one layout: two strings,
 * a 1/0 flag, then the count only when the flag is 1.
 */
package com.`is`.android.domain.trip.results.pathinfo.carrental

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

data class CarRentalStation(
    @JsonProperty("operatorid") @SerializedName("operatorid") var operatorId: String,
    @JsonProperty("id") var id: String,
    @JsonProperty("nbCars") var nbCars: Int? = null
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(operatorId)
        parcel.writeString(id)
        parcel.writeInt(if (nbCars != null) 1 else 0)
        nbCars?.let { parcel.writeInt(nbCars!!) }
    }

    companion object CREATOR : Parcelable.Creator<CarRentalStation> {
        override fun createFromParcel(parcel: Parcel): CarRentalStation {
            return CarRentalStation(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else null
            )
        }

        override fun newArray(size: Int): Array<CarRentalStation?> {
            return arrayOfNulls(size)
        }
    }
}
