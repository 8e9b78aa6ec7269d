package com.`is`.android.favorites.repository.remote.api.request

import com.google.gson.annotations.Expose
import com.`is`.android.favorites.domain.ISAddress
import com.`is`.android.favorites.domain.ISPlace
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.local.domain.IFavoritePlace

/**
 * A favorite place as sent to the server: the place id and type, its label and icon, its order and
 * its address.
 */
class FavoritePlaceRequest {
    @Expose var id: String? = null
    @Expose var favoriteId: String? = null
    @Expose var label: String = ""
    @Expose var type: ISPlace.Type? = null
    @Expose var picto: FavoritePlace.Icon? = null
    @Expose var order: Int = 0
    @Expose var address: ISAddress = ISAddress()

    companion object {
        /**
         * The request that recreates [place]: its own address when it keeps one, else one built
         * from its name, city, post code and position.
         */
        @JvmStatic
        fun buildFrom(place: IFavoritePlace<*>): FavoritePlaceRequest = FavoritePlaceRequest().apply {
            id = place.id
            favoriteId = place.favoriteId
            label = place.label ?: ""
            type = place.type
            picto = place.picto
            order = place.order
            address = (place.data as? ISPlace)?.address ?: ISAddress().apply {
                id = place.id
                name = place.addressName
                city = place.city
                postCode = place.postCode
                modes = place.modes
                place.position?.let {
                    lat = it.latitude
                    lon = it.longitude
                }
            }
        }
    }
}
