package com.`is`.android.favorites.repository.remote.api.request

import com.google.gson.annotations.Expose

/**
 * A favorite line as sent to the server: the line itself as data, its id and its order.
 */
class FavoriteLineRequest<T> {
    @Expose var id: String? = null
    @Expose var order: Int = 0
    @Expose var data: T? = null
}
