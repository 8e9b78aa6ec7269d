package com.calberio.sdk.data.commons

import com.calberio.sdk.managers.network.ISApiError

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}

/**
 * A value with its loading state: data may come with an error or while loading (the cached value).
 */
data class Resource<out T>(
    @JvmField val status: Status,
    @JvmField val data: T?,
    @JvmField val error: ISApiError?
) {
    val message: String?
        get() = error?.message

    companion object {
        @JvmStatic
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        @JvmStatic
        fun <T> error(error: ISApiError?, data: T?): Resource<T> = Resource(Status.ERROR, data, error)

        @JvmStatic
        fun <T> loading(data: T?): Resource<T> = Resource(Status.LOADING, data, null)
    }
}
