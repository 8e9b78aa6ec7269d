package com.calberio.webservice.core.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Wire model for one action; every field defaults to null so Gson leaves absent keys null, and
 * mapping decides which are required. Parcelable, so a parcelled Path keeps its actions.
 */
@Parcelize
data class ActionResponse(
    @SerializedName("actionType") val actionType: String? = null,
    @SerializedName("elementType") val elementType: String? = null,
    @SerializedName("enabled") val enabled: Boolean? = null,
    @SerializedName("labelKey") val labelKey: String? = null,
    @SerializedName("uri") val uri: String? = null,
    @SerializedName("mobileLink") val mobileLink: MobileLink? = null,
    @SerializedName("phoneNumber") val phoneNumber: String? = null,
) : Parcelable {
    /**
     * Holds a platform-specific link; only the Android entry is read, and it takes priority over
     * uri.
     */
    @Parcelize
    data class MobileLink(
        @SerializedName("android") val android: String? = null,
    ) : Parcelable
}
