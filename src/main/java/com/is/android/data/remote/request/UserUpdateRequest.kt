package com.`is`.android.data.remote.request

import com.google.gson.annotations.Expose
import com.`is`.android.domain.user.TransitPasses
import com.`is`.android.domain.user.User

/**
 * The profile fields the user changes; a field left null is not sent, so it stays as it was.
 */
class UserUpdateRequest {
    @Expose var lastname: String? = null
    @Expose var firstname: String? = null
    @Expose var phone: String? = null
    @Expose var gender: User.Gender? = null
    @Expose var birthdate: String? = null
    @Expose var address: String? = null
    @Expose var city: String? = null
    @Expose var postalCode: String? = null
    @Expose var email: String? = null
    @Expose var transitPasses: List<TransitPasses>? = null
    @Expose var acceptSmoker: Boolean? = null
    @Expose var smsNotification: Boolean? = null
    @Expose var emailNotification: Boolean? = null
    @Expose var password: User.Password? = null
    @Expose var imageUrl: String? = null
}
