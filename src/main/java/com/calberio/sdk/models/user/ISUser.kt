/*
 * Describes one user as an immutable record for Gson mapping. The @SerializedName annotations bind
 * the JSON keys firstname, lastname, referralCode, birthdate and id to differently named
 * properties, for example referralCode to driverCode. uid is the only property that is non-null
 * and has no default.
 */
package com.calberio.sdk.models.user

import com.google.gson.annotations.SerializedName

import java.util.Date

data class ISUser(
        @SerializedName("firstname")
        val firstName: String? = null,
        @SerializedName("lastname")
        val lastName: String? = null,
        @SerializedName("referralCode")
        val driverCode: String? = null,
        val phone: String? = null,
        val email: String? = null,
        @SerializedName("birthdate")
        val birthDate: Date? = null,
        val gender: String? = null,
        val country: String? = null,
        val nationality: String? = null,
        val hasWallet: Boolean = false,
        @SerializedName("id")
        val uid: String,
        val imageUrl: String? = null) {

    /**
     * A missing part becomes empty, but the space between parts stays. For example, "Jo" with a
     * null lastName gives "Jo ", and two nulls give " ".
     */
    fun getFullName() : String{
        return "${firstName ?: ""} ${lastName ?: ""}"
    }

    override fun toString(): String {
        // driverCode is not printed. A null field shows as null inside quotes, for example
        // phone='null'.
        return "ISUser{" +
                "firstName='" + firstName + '\''.toString() +
                ", lastName='" + lastName + '\''.toString() +
                ", phone='" + phone + '\''.toString() +
                ", email='" + email + '\''.toString() +
                ", birthDate='" + birthDate + '\''.toString() +
                ", gender='" + gender + '\''.toString() +
                ", country='" + country + '\''.toString() +
                ", nationality='" + nationality + '\''.toString() +
                ", hasWallet=" + hasWallet +
                ", uid='" + uid + '\''.toString() +
                ", imageUrl='" + imageUrl + '\''.toString() +
                '}'.toString()
    }
}
