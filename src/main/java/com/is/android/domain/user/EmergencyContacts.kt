/*
 * Gson-mapped emergency contact with a name and phone, both empty by default.
 */
package com.`is`.android.domain.user

import com.google.gson.annotations.SerializedName

data class EmergencyContacts(
        @SerializedName("name")
        var name: String = "",
        @SerializedName("phone")
        var phone: String = ""
)
