package com.`is`.android.data.remote.request

import com.google.gson.annotations.Expose
import com.`is`.android.domain.user.User

/**
 * A new account: who the user is, and the social login it comes from, if any.
 */
class RegisterUserRequest {
    @Expose var gender: User.Gender? = null
    @Expose var phone: String? = null
    @Expose var password: String? = null
    @Expose var firstname: String? = null
    @Expose var lastname: String? = null
    @Expose var birthdate: String? = null
    @Expose var email: String? = null
    @Expose var imageUrl: String? = null
    @Expose var provider: String? = null
    @Expose var socialToken: String? = null
    @Expose var socialId: String? = null

    fun setSocialLogin(provider: String?, token: String?, id: String?) {
        this.provider = provider
        this.socialToken = token
        this.socialId = id
    }
}
