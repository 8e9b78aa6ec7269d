/*
 * Gson shape of a validation result. A missing contract list stays null rather than becoming
 * empty.
 */
package com.calberio.repository.core.data.ticket

import com.google.gson.annotations.SerializedName

data class LatestValidationResponse(
    @SerializedName("listOfImpactedContracts") val listOfImpactedContracts : List<ImpactedContractsResponse>? = null
)
