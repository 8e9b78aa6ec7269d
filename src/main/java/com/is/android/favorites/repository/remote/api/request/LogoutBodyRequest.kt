package com.`is`.android.favorites.repository.remote.api.request

import com.google.gson.annotations.Expose

/**
 * Represents the payload sent to the logout endpoint.
 */
data class LogoutBodyRequest(
    @Expose val subscriber: Subscriber,
    @Expose val refreshToken: String?
) {
    /**
     * The id may be null and is still sent as the only field of subscriber.
     */
    data class Subscriber(
        @Expose val id: String?
    )
}
