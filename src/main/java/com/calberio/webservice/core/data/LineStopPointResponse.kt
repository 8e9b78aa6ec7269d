/*
 * Pairs a line with a stop point; toLineStopPoint requires both non-null.
 */
package com.calberio.webservice.core.data

import com.google.gson.annotations.SerializedName

data class LineStopPointResponse(
    @SerializedName("line")
    val line: LineResponse? = null,
    @SerializedName("stopPoint")
    val stopPoint: StopPointResponse? = null
)
