/*
 * Maps one user-journey JSON object onto nested data classes that Gson fills by the key in each
 * @SerializedName, so a property can be renamed freely but each annotation string must match the
 * server. The journey holds its From and To ends, a Step list and a Request list. Each Step
 * repeats From, To and Request and adds Ticket and Bikesharingstation, and From and To both hold
 * Step.PublicInfo. Only the two departure getters and Ridesharingad.hour compute anything: the
 * getters read the first step alone, and hour reformats a server time using the patterns in the
 * companion object.
 */
package com.`is`.android.data.userjourney.model

import com.calberio.model.core.data.transport.Line
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A journey booked by the user (on demand or ride-sharing): its kind and status, where from and
 * where to, its steps with their time windows, and for ride-sharing the requests exchanged and the
 * ad it answers. Parsed by Gson, which fills non-null fields with null when a key is absent.
 */
data class UserJourneyResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("tripKind") val tripKind: String,
    @SerializedName("statusstring") val statusstring: String,
    @SerializedName("departure") val departure: String?,
    @SerializedName("arrival") val arrival: String?,
    @SerializedName("from") val from: From,
    @SerializedName("to") val to: To,
    @SerializedName("steps") val steps: List<Step> = emptyList(),
    @SerializedName("modes") val modes: List<String>? = null,
    @SerializedName("order") val order: Int,
    @SerializedName("vehicle") val vehicle: Vehicle?,
    @SerializedName("contactPhone") val contactPhone: String?,
    @SerializedName("isReady") val isReady: Boolean,
    @SerializedName("requests") val requests: List<Request> = emptyList(),
    @SerializedName("ridesharingtype") val ridesharingtype: String,
    @SerializedName("ridesharingad") val ridesharingad: Ridesharingad
) {

    /** The earliest time of leaving: that of the first step. */
    val earliestDeparture: String?
        get() = steps.firstOrNull()?.earliestDeparture

    /** The latest time of leaving: that of the first step. */
    val latestDeparture: String?
        get() = steps.firstOrNull()?.latestDeparture

    /**
     * The journey's earliestDeparture and latestDeparture come from steps[0] only. With steps [A,
     * B], the result is A's value even when B's is earlier, and with no steps it is null.
     */
    data class Step(
        @SerializedName("arrival") val arrival: String,
        @SerializedName("bikesharingstation") val bikesharingstation: Bikesharingstation,
        @SerializedName("commutetime") val commutetime: Int,
        @SerializedName("departure") val departure: String,
        @SerializedName("earliestArrival") val earliestArrival: String?,
        @SerializedName("earliestDeparture") val earliestDeparture: String?,
        @SerializedName("latestDeparture") val latestDeparture: String?,
        @SerializedName("latestArrival") val latestArrival: String?,
        @SerializedName("distance") val distance: Int,
        @SerializedName("duration") val duration: Int,
        @SerializedName("encodedshape") val encodedshape: String?,
        @SerializedName("from") val from: From,
        @SerializedName("line") val line: Line?,
        @SerializedName("mode") val mode: String,
        @SerializedName("requests") val requests: List<Request>,
        @SerializedName("tickets") val tickets: List<Ticket>,
        @SerializedName("to") val to: To,
        @SerializedName("waittime") val waittime: Int,
        @SerializedName("vehicleDescription") val vehicleDescription: String?
    ) {
        /**
         * Holds a title, a description and an optional link for an end; From and To refer to it
         * here.
         */
        data class PublicInfo(
            @SerializedName("title") val title: String,
            @SerializedName("description") val description: String,
            @SerializedName("link") val link: String?
        )
    }

    /**
     * Describes one ride-sharing request between two users. It holds both ends, each side's user,
     * detour, rating and journey id, the otheruser fields, and the payment. Its datetimes stay raw
     * strings and are never parsed here, and the Boolean flags read as false when their key is
     * absent.
     */
    data class Request(
        @SerializedName("answereddatetime") val answereddatetime: String,
        @SerializedName("canceleddatetime") val canceleddatetime: String,
        @SerializedName("createdbyme") val createdbyme: Boolean,
        @SerializedName("createddatetime") val createddatetime: String,
        @SerializedName("departuredatetime") val departuredatetime: String,
        @SerializedName("detour") val detour: Detour,
        @SerializedName("from") val from: From,
        @SerializedName("fromdetour") val fromdetour: Fromdetour,
        @SerializedName("fromrating") val fromrating: Int,
        @SerializedName("fromuser") val fromuser: Fromuser,
        @SerializedName("fromuserjourneyid") val fromuserjourneyid: String,
        @SerializedName("hasrated") val hasrated: Boolean,
        @SerializedName("id") val id: String,
        @SerializedName("otheruser") val otheruser: Otheruser,
        @SerializedName("otheruserdetour") val otheruserdetour: Otheruserdetour,
        @SerializedName("otheruserhasrated") val otheruserhasrated: Boolean,
        @SerializedName("otheruserjourneyid") val otheruserjourneyid: String,
        @SerializedName("otheruserposition") val otheruserposition: Otheruserposition,
        @SerializedName("payment") val payment: Payment,
        @SerializedName("status") val status: String,
        @SerializedName("to") val to: To,
        @SerializedName("todetour") val todetour: Todetour,
        @SerializedName("torating") val torating: Int,
        @SerializedName("touser") val touser: Touser,
        @SerializedName("touserjourneyid") val touserjourneyid: String
    )

    /**
     * Detour, Fromdetour, Otheruserdetour and Todetour have the same three fields but are separate
     * types. One cannot be passed where another is expected, and data-class equals never matches
     * across them, even for equal values.
     */
    data class Detour(
        @SerializedName("distance") val distance: Int,
        @SerializedName("duration") val duration: Int,
        @SerializedName("shape") val shape: String
    )

    data class Fromdetour(
        @SerializedName("distance") val distance: Int,
        @SerializedName("duration") val duration: Int,
        @SerializedName("shape") val shape: String
    )

    /**
     * Fromuser, Otheruser and Touser share the same fields, including a nested Rating.
     * Ridesharingad.user reuses Fromuser for the ad's user.
     */
    data class Fromuser(
        @SerializedName("alias") val alias: String,
        @SerializedName("email") val email: String,
        @SerializedName("id") val id: Int,
        @SerializedName("imageUrl") val imageUrl: String,
        @SerializedName("phone") val phone: String,
        @SerializedName("rating") val rating: Rating
    )

    data class Otheruserdetour(
        @SerializedName("distance") val distance: Int,
        @SerializedName("duration") val duration: Int,
        @SerializedName("shape") val shape: String
    )

    data class Otheruser(
        @SerializedName("alias") val alias: String,
        @SerializedName("email") val email: String,
        @SerializedName("id") val id: Int,
        @SerializedName("imageUrl") val imageUrl: String,
        @SerializedName("phone") val phone: String,
        @SerializedName("rating") val rating: Rating
    )

    /**
     * Holds the other user's last reported position: latitude and longitude as Double, accuracy,
     * bearing and speed as Int, and dateupdate as a raw string.
     */
    data class Otheruserposition(
        @SerializedName("accuracy") val accuracy: Int,
        @SerializedName("bearing") val bearing: Int,
        @SerializedName("dateupdate") val dateupdate: String,
        @SerializedName("latitude") val latitude: Double,
        @SerializedName("longitude") val longitude: Double,
        @SerializedName("speed") val speed: Int
    )

    /**
     * The price is a whole Int next to a currency code, with no unit or scale applied here, so
     * formatting belongs where the price is shown.
     */
    data class Payment(
        @SerializedName("currency") val currency: String,
        @SerializedName("paymentmode") val paymentmode: Paymentmode,
        @SerializedName("price") val price: Int,
        @SerializedName("refunded") val refunded: Boolean
    )

    data class Paymentmode(
        @SerializedName("id") val id: String
    )

    /**
     * Holds three Ints exactly as sent; nothing here derives one from another.
     */
    data class Rating(
        @SerializedName("count") val count: Int,
        @SerializedName("rate") val rate: Int,
        @SerializedName("sum") val sum: Int
    )

    data class Touser(
        @SerializedName("alias") val alias: String,
        @SerializedName("email") val email: String,
        @SerializedName("id") val id: Int,
        @SerializedName("imageUrl") val imageUrl: String,
        @SerializedName("phone") val phone: String,
        @SerializedName("rating") val rating: Rating
    )

    /**
     * The JSON key is "publicInfos" but the property is publicInfo. From and To have identical
     * fields but are distinct types, so a From never equals a To at the same place.
     */
    data class From(
        @SerializedName("address") val address: String,
        @SerializedName("city") val city: String,
        @SerializedName("id") val id: String,
        @SerializedName("lat") val lat: Double,
        @SerializedName("lon") val lon: Double,
        @SerializedName("name") val name: String?,
        @SerializedName("type") val type: String,
        @SerializedName("publicInfos") val publicInfo: List<Step.PublicInfo>?
    )

    data class To(
        @SerializedName("address") val address: String,
        @SerializedName("city") val city: String,
        @SerializedName("id") val id: String,
        @SerializedName("lat") val lat: Double,
        @SerializedName("lon") val lon: Double,
        @SerializedName("name") val name: String?,
        @SerializedName("type") val type: String,
        @SerializedName("publicInfos") val publicInfo: List<Step.PublicInfo>?
    )

    data class Bikesharingstation(
        @SerializedName("bikes") val bikes: Int,
        @SerializedName("name") val name: String,
        @SerializedName("stands") val stands: Int
    )

    /**
     * The qrCode is kept as the string received, with no decoding here. The price is an Int, as in
     * Payment.
     */
    data class Ticket(
        @SerializedName("id") val id: String,
        @SerializedName("label") val label: String,
        @SerializedName("operatorId") val operatorId: String,
        @SerializedName("price") val price: Int,
        @SerializedName("qrCode") val qrCode: String
    )

    data class Todetour(
        @SerializedName("distance") val distance: Int,
        @SerializedName("duration") val duration: Int,
        @SerializedName("shape") val shape: String
    )

    /** The vehicle of an on-demand journey. */
    data class Vehicle(
        @SerializedName("id") val id: String?,
        @SerializedName("type") val type: String?,
        @SerializedName("brand") val brand: String?,
        @SerializedName("model") val model: String?,
        @SerializedName("plate") val plate: String?,
        @SerializedName("color") val color: String?,
        @SerializedName("seats") val seats: Int?
    )

    /** The ride-sharing ad that a ride-sharing journey answers. */
    data class Ridesharingad(
        @SerializedName("id") val id: String?,
        @SerializedName("type") val type: String?,
        @SerializedName("user") val user: Fromuser?,
        @SerializedName("departureTime") val departureTime: String?,
        @SerializedName("price") val price: Int?,
        @SerializedName("currency") val currency: String?
    ) {
        /** The hour the driver leaves at ("HH:mm"), or null when it is not known. */
        val hour: String?
            get() = departureTime?.let {
                // Parses departureTime as an instant using DATE_FORMAT in Locale.US, so the device
                // language never changes how it is read. It then prints hours and minutes in the
                // default locale and time zone: a time ending 08:30:00+0000 shows as 08:30 only on
                // a device in UTC and shifts by the device's offset elsewhere.
                try {
                    // Each read builds two fresh formatters, so no formatter state is carried
                    // between calls.
                    SimpleDateFormat(HOUR_FORMAT, Locale.getDefault())
                        .format(SimpleDateFormat(DATE_FORMAT, Locale.US).parse(it)!!)
                } catch (e: Exception) {
                    // Text that DATE_FORMAT cannot read, or any other exception in between, yields
                    // null instead of propagating.
                    null
                }
            }
    }

    /**
     * These constants are private to UserJourneyResponse, yet the nested Ridesharingad can read
     * them because Kotlin lets nested classes reach the outer class's private companion members.
     */
    companion object {
        /**
         * The Z letter reads a numeric offset such as +0200 after the seconds.
         */
        private const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ"
        private const val HOUR_FORMAT = "HH:mm"
    }
}
