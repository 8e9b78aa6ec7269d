/*
 * Turns a coordinate into addresses. When NetworkIds.isStif() is true it asks the platform
 * Geocoder directly. Otherwise it calls the app's reverseGeocode service and falls back to the
 * platform Geocoder when the response fails or has no body.
 */
package com.`is`.android.tools

import android.content.Context
import android.location.Address
import android.location.Geocoder
import com.`is`.android.Contents
import com.`is`.android.domain.network.NetworkIds
import java.io.IOException

class ISGeocoder(private val context: Context) {
    interface ISGeocoderCallback {
        fun onSuccess(addresses: List<Address>)
        fun onFailure(error: Throwable)
    }

    @Throws(IOException::class)
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> {
        return if (NetworkIds.isStif()) {
            val geocoder = Geocoder(context)
            geocoder.getFromLocation(latitude, longitude, maxResults)
        } else {
            // execute() blocks the calling thread. On success this path returns exactly one
            // address, whatever maxResults is.
            val response = Contents.get().instantService.reverseGeocode(latitude, longitude).execute()
            val address = response.body()
            if (response.isSuccessful && address != null) {
                listOf(address.toAddress())
            } else {
                val geocoder = Geocoder(context)
                geocoder.getFromLocation(latitude, longitude, maxResults)
            }
        }
    }
}
