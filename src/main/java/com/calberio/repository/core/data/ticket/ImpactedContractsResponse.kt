/*
 * Gson shape of one contract affected by a validation. Every field is nullable and defaults to
 * null, so missing keys stay null.
 */
package com.calberio.repository.core.data.ticket

import com.google.gson.annotations.SerializedName

data class ImpactedContractsResponse(
    @SerializedName("contractId") val contractId: Int? = null,
    @SerializedName("isATransfer") val isATransfer: Boolean? = null,
    @SerializedName("numberOfUnitsValidated") val numberOfUnitsValidated: Int? = null
)
