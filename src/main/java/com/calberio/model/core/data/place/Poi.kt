/*
 * A Parcelable address or point of interest, identified by a coordinate-based id unless a
 * non-numeric id is supplied.
 */
package com.calberio.model.core.data.place

import android.os.Parcelable
import android.text.TextUtils
import com.google.android.gms.maps.model.LatLng
import com.calberio.model.core.data.transport.Modes
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Poi(
        val name: String,
        val city: String? = null,
        val postalCode: String? = null,
        val type: String = Poi.TYPE_ADDRESS,
        val latLng: LatLng,
        var id: String = "ADDRESS|${latLng.latitude},${latLng.longitude}",
        val modes: List<Modes> = emptyList()
) : Parcelable {
    init {
        // A purely numeric id is replaced by one built from the coordinates
        if (TextUtils.isDigitsOnly(id)) id = placeId
    }

    companion object {
        const val TYPE_ADDRESS = "ADDRESS"
        const val TYPE_USER_POSITION = "MY_POSITION"
    }

    /**
     * Recomputed on every read. For a position of (48.5, 2.25) it returns "ADDRESS|48.5,2.25".
     */
    val placeId
        get() = "ADDRESS|${latLng.latitude},${latLng.longitude}"
}
