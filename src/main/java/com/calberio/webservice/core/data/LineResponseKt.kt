/*
 * Converts nullable Gson response objects into place and transport models, throwing
 * NullPointerException through !! when a required field is missing. Lists inside a response are
 * converted one element at a time, and an element whose conversion throws is passed to Timber.w
 * and dropped, so one bad entry does not fail its parent. toLineStopPoint builds on toLine, which
 * builds on toDisruption.
 */
@file:JvmName("LineResponseKt")

package com.calberio.webservice.core.data

import com.google.android.gms.maps.model.LatLng
import com.calberio.log.Timber
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.Poi
import com.calberio.model.core.data.transport.Code
import com.calberio.model.core.data.transport.Disruption
import com.calberio.model.core.data.transport.Line
import com.calberio.model.core.data.transport.Modes
import com.calberio.model.core.data.transport.SubNetwork

@JvmName("toLineStopPoint")
fun ClusteredLineStopPointResponse.toLineStopPoint(): Place.ClusteredLineStopPoint {
    // The first entry supplies id, name, mode, stop point and actions, while coordinates come from
    // the cluster itself; an empty list throws NoSuchElementException and a null stopPoint throws.
    val mainStopPoint = lineStopPoints.first().stopPoint!!

    return Place.ClusteredLineStopPoint(
        id = mainStopPoint.id!!,
        latLng = LatLng(lat!!, lon!!),
        name = mainStopPoint.name!!,
        mode = Modes.fromEnum(lineStopPoints.first().line!!.mode!!),
        lines = lineStopPoints.mapNotNull {
            try {
                Place.ClusteredLineStopPoint.LineStopPoint(
                    line = it.line!!.toLine(),
                    stopPoint = it.stopPoint!!.toStopPoint()
                )
            } catch (exception: Exception) {
                Timber.w(exception)
                null
            }
        },
        stopPoint = mainStopPoint.toStopPoint(),
        typeActions = mainStopPoint.actions.toPlaceTypeAction(
            id = mainStopPoint.id,
            brandId = mainStopPoint.operatorId,
            poi = Poi(latLng = LatLng(lat!!, lon!!), name = mainStopPoint.name!!)
        )
    )
}

@JvmName("toLine")
fun LineResponse.toLine() = Line(
    id = id!!,
    operatorId = operatorId!!,
    mode = Modes.fromEnum(mode),
    codes = codes.mapNotNull { response ->
        try {
            Code(
                type = response.type!!,
                value = response.value!!
            )
        } catch (exception: Exception) {
            Timber.w(exception)
            null
        }
    },
    color = color ?: "#000000",
    favoriteModes = favoriteModes,
    lName = lName,
    scheduleSearchModes = scheduleSearchModes,
    sName = sName!!,
    subNetwork = subNetwork!!.let { response ->
        SubNetwork(
            id = response.id!!,
            name = response.name!!
        )
    },
    textColor = textColor,
    disruptions = disruptions?.toDisruption(),
    imageTimestamp = imageTimestamp
)

@JvmName("toDisruption")
fun DisruptionResponse.toDisruption() = Disruption(
    level = level!!
)

@JvmName("toFullDisruption")
fun DisruptionResponse.toFullDisruption() = Disruption.Full(
    level = level!!,
    id = id!!,
    operatorId = operatorId!!,
    title = title!!,
    issueDate = issueDate!!,
    messages = listOfNotNull(message) + (messages?.mapNotNull { it?.text } ?: emptyList())
)
