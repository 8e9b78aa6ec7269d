/*
 * Holds availability strings for four mobility facilities of a line: wheelchair, audio, visual and
 * bike. Gson fills them from either the short or the long JSON key, and Jackson fills them through
 * the annotated setters. The checks turn each string into a boolean that is true only for the
 * exact AVAILABLE value. The object is parcelled as four strings in a fixed order that the Creator
 * reads back.
 */
package com.`is`.android.domain.network.location.line

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Poso holding the availability values of mobility facilities
 */
data class LineMobilityfacility(
        @SerializedName(value = "wheelchairs", alternate = arrayOf("suitableforwheelchairs"))
        @Expose
        var suitableforwheelchairs: String? = null,
        @SerializedName(value = "audio", alternate = arrayOf("audioinformation"))
        @Expose
        var audioinformation: String? = null,
        @SerializedName(value = "visual", alternate = arrayOf("visualinformation"))
        @Expose
        var visualinformation: String? = null,
        @SerializedName(value = "bike", alternate = arrayOf("bikeOnBoard"))
        @Expose
        var bikeOnBoard: String? = null
) : Parcelable {

    /**
     * Returns whether mobility facility is pmr or not
     */
    fun isPmr(): Boolean = suitableforwheelchairs == "AVAILABLE"

    //region Info

    fun hasAudioInformation(): Boolean {
        // A null field gives false, and so does any other value such as AVAILABLE_W_RAMP or
        // NO_INFO.
        return "AVAILABLE" == audioinformation
    }

    fun hasVisualInformation(): Boolean {
        return "AVAILABLE" == visualinformation
    }

    fun isBikeOnBoardAvailable(): Boolean {
        return "AVAILABLE" == bikeOnBoard
    }
    //endregion

    @JsonProperty("wheelchairs")
    fun setWheelchairs(wheelchairs: String) {
        // Jackson maps the short key wheelchairs here, while Gson uses the SerializedName on the
        // constructor property.
        suitableforwheelchairs = wheelchairs
    }

    @JsonProperty("audio")
    fun setAudio(audio: String) {
        audioinformation = audio
    }

    @JsonProperty("visual")
    fun setVisual(visual: String) {
        visualinformation = visual
    }

    @JsonProperty("bike")
    fun setBike(bike: String) {
        bikeOnBoard = bike
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel strings carry no names, so the write order must match the constructor argument order
     * in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(suitableforwheelchairs)
        dest.writeString(audioinformation)
        dest.writeString(visualinformation)
        dest.writeString(bikeOnBoard)
    }

    /**
     * Kept only in source, so it leaves nothing in compiled classes.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class Def

    class Creator : Parcelable.Creator<LineMobilityfacility> {
        override fun createFromParcel(source: Parcel): LineMobilityfacility {
            return LineMobilityfacility(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
            )
        }

        override fun newArray(size: Int): Array<LineMobilityfacility?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * These are the possible availability values, and only AVAILABLE makes the has and is
         * checks true.
         */
        const val NO_INFO = "NO_INFO"
        const val NOT_AVAILABLE = "NOT_AVAILABLE"
        const val AVAILABLE = "AVAILABLE"
        const val AVAILABLE_W_RAMP = "AVAILABLE_W_RAMP"

        /**
         * Android looks up this static field to rebuild parcelled instances.
         */
        @JvmField val CREATOR: Parcelable.Creator<LineMobilityfacility> = Creator()
    }
}
