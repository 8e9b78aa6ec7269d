package com.`is`.android.data.remote.request

import com.google.gson.annotations.Expose

/**
 * The push token of the device and the sender it belongs to.
 */
class RegisterFCMTokenRequest {
    @Expose var token: String? = null
    @Expose var senderId: String? = null
}
