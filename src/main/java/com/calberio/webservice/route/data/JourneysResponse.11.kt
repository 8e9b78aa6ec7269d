package com.calberio.webservice.route.data

import com.google.gson.annotations.SerializedName
import com.calberio.model.core.data.transport.Line
import com.calberio.webservice.core.data.StopPointResponse
import com.calberio.webservice.core.data.place.RideSharingAdResponse.Address

/**
 * Gson model of a journeys response. Only nested types are declared here; the outer class holds no
 * fields. Nesting mirrors the JSON shape, so moving a class changes its qualified name but not the
 * wire format.
 */
class JourneysResponse {

    data class Group(
        @SerializedName("name") val name: String
    ) {

        data class ResultJourney(
            @SerializedName("from") val from: StopPointResponse?,
            @SerializedName("to") val to: StopPointResponse?
        ) {

            data class Journey(
                @SerializedName("id") val id: String
            ) {

                data class Path(
                    @SerializedName("mode") val mode: String?,
                    @SerializedName("waittime") val waittime: Int?,
                    @SerializedName("commutetime") val commutetime: Int?,
                    @SerializedName("duration") val duration: Int?,
                    @SerializedName("distance") val distance: Double?,
                    @SerializedName("shape") val shape: String?,
                    @SerializedName("bikesharingstation") val bikesharingstation: BikeSharingStation?,
                    @SerializedName(alternate = ["operatorId"], value = "operatorid") val operatorId: String?
                ) {

                    /**
                     * This nested type has the same simple name as the RideSharingAdResponse whose
                     * Address is imported above. Inside this scope the short name means this
                     * class, and Address still refers to the imported one.
                     */
                    data class RideSharingAdResponse(
                        @SerializedName("id") val id: String?,
                        @SerializedName("type") val type: String?,
                        @SerializedName("from") val from: Address?,
                        @SerializedName("to") val to: Address?,
                        @SerializedName("distance") val distance: Int?,
                        @SerializedName("price") val price: Int?,
                        @SerializedName("currency") val currency: String?,
                        @SerializedName("duration") val duration: Int?
                    ) {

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

                            data class Otheruserposition(
                                @SerializedName("accuracy") val accuracy: Int,
                                @SerializedName("bearing") val bearing: Int,
                                @SerializedName("dateupdate") val dateupdate: String,
                                @SerializedName("latitude") val latitude: Double,
                                @SerializedName("longitude") val longitude: Double,
                                @SerializedName("speed") val speed: Int
                            )

                            data class Payment(
                                @SerializedName("currency") val currency: String,
                                @SerializedName("paymentmode") val paymentmode: Paymentmode,
                                @SerializedName("price") val price: Int,
                                @SerializedName("refunded") val refunded: Boolean
                            )

                            data class Paymentmode(
                                @SerializedName("id") val id: String
                            )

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

                            data class From(
                                @SerializedName("address") val address: String,
                                @SerializedName("city") val city: String,
                                @SerializedName("id") val id: String,
                                @SerializedName("lat") val lat: Double,
                                @SerializedName("lon") val lon: Double,
                                @SerializedName("name") val name: String?,
                                @SerializedName("type") val type: String,
                                @SerializedName("publicInfos") val publicInfo: List<PublicInfo>?
                            )

                            data class To(
                                @SerializedName("address") val address: String,
                                @SerializedName("city") val city: String,
                                @SerializedName("id") val id: String,
                                @SerializedName("lat") val lat: Double,
                                @SerializedName("lon") val lon: Double,
                                @SerializedName("name") val name: String?,
                                @SerializedName("type") val type: String,
                                @SerializedName("publicInfos") val publicInfo: List<PublicInfo>?
                            )

                            data class PublicInfo(
                                @SerializedName("title") val title: String,
                                @SerializedName("description") val description: String,
                                @SerializedName("link") val link: String?
                            )

                            data class Bikesharingstation(
                                @SerializedName("bikes") val bikes: Int,
                                @SerializedName("name") val name: String,
                                @SerializedName("stands") val stands: Int
                            )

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
                        }
                    }
                }
            }
        }
    }
}
