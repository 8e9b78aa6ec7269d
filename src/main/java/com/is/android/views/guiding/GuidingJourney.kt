/*
 * Bundles a journey with its optional trip shapes so both can travel between Android components as
 * one Parcelable; the Creator reads fields back in the order writeToParcel writes them.
 */
package com.`is`.android.views.guiding

import android.os.Parcel
import android.os.Parcelable
import com.`is`.android.domain.trip.TripShapeV2
import com.`is`.android.domain.trip.results.Journey

data class GuidingJourney(
    val journey: Journey,
    var tripShapes: TripShapeV2?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The journey must be written first, because createFromParcel reads it first.
        parcel.writeParcelable(journey, flags)
        parcel.writeParcelable(tripShapes, flags)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<GuidingJourney> {

        /**
         * The journey is asserted non-null on read, while the shapes may come back null.
         */
        override fun createFromParcel(parcel: Parcel) = GuidingJourney(
            parcel.readParcelable(GuidingJourney::class.java.classLoader)!!,
            parcel.readParcelable(GuidingJourney::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<GuidingJourney?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Exposed as a static field, which is where Android looks up CREATOR.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GuidingJourney> = Creator()
    }
}
