/*
 * Gson-mapped medical details: a list of AssistiveDevice entries plus caretaker and attendant
 * flags, defaulting to an empty list and false.
 */
package com.`is`.android.domain.user

import com.google.gson.annotations.SerializedName

data class MedicalDetails(
        @SerializedName("assistiveDevices")
        var assistiveDevices: List<AssistiveDevice> = emptyList(),
        @SerializedName("caretakerRequired")
        var caretakerRequired: Boolean = false,
        @SerializedName("attendantRequired")
        var attendantRequired: Boolean = false
)
