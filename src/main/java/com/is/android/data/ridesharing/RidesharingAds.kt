/*
 * A batch of ads with a timestamp; adCount may be null, and the list defaults to empty.
 */
package com.`is`.android.data.ridesharing

data class RidesharingAds(
    val timestamp: String,
    val adCount: Int?,
    val ridesharingads: List<RidesharingAd> = emptyList()
)
