package com.`is`.android.favorites.repository.remote.api.request

import com.google.gson.annotations.Expose
import com.`is`.android.favorites.domain.ISPlace

/**
 * A favorite journey search as sent to the server: from, to, the places passed through and the
 * names of the modes asked for.
 */
class FavoriteSearchRequest<T> {
    @Expose var id: String? = null
    @Expose var order: Int? = null
    @Expose var from: ISPlace? = null
    @Expose var to: ISPlace? = null
    @Expose var via: List<ISPlace>? = null
    @Expose var modes: List<String>? = null
}
