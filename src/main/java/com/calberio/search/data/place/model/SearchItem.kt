/*
 * Models the rows of a search result list as one sealed hierarchy: places, a no-result marker,
 * section headers and the user's position. Each row answers two questions: identity through
 * isTheSameAs and content through hasTheSameContentAs. The base class answers false to both. toPoi
 * then turns a Place or UserPosition row into a Poi and rejects every other row.
 */
package com.calberio.search.data.place.model

import androidx.annotation.StringRes
import com.google.android.gms.maps.model.LatLng
import com.calberio.model.core.data.place.Poi
import com.calberio.model.core.data.transport.Modes

sealed class SearchItem(open val id: String) {

    /** Two [SearchItem] represent the same Item, do they share the same ID ? **/
    open infix fun isTheSameAs(newItem: SearchItem): Boolean {
        return false
    }

    /** Two [SearchItem] are equal, do they have the same data ? **/
    open infix fun hasTheSameContentAs(newItem: SearchItem): Boolean {
        return false
    }

    /**
     * Holds one selectable location; when not given, canBeDeleted is true and context is Server.
     */
    data class Place(
        override val id: String,
        val name: String,
        val description: String?,
        val city: String?,
        val postalCode: String?,
        val latLng: LatLng,
        val type: String,
        val icon: Icon,
        val canBeDeleted: Boolean = true,
        val context: Context = Context.Server,
        val modes: List<Modes>
    ) : SearchItem(id) {

        enum class Icon {
            FAVORITE_HOME,
            FAVORITE_WORK,
            FAVORITE_OTHER,
            POI,
            ADDRESS,
            COMPANY,
            CITY,
            SITE,
            RIDESHARINGPARK,
            PARK,
            PARK_AND_RIDE,
            BIKESHARINGSTATION,
            CARSHARING
        }

        /**
         * Tells where the place came from; only Favorite carries its own id and name.
         */
        sealed class Context {
            object Recent : Context()
            object Server : Context()
            data class Favorite(val id: String, val name: String) : Context()
        }

        override fun isTheSameAs(newItem: SearchItem): Boolean {
            return newItem is Place && id == newItem.id
        }

        override fun hasTheSameContentAs(newItem: SearchItem): Boolean {
            // Data-class equality compares every constructor field, including icon, context and
            // modes, so a change in any of them counts as new content.
            return newItem is Place && this == newItem
        }
    }

    /**
     * Answers false to both checks, even against itself, so a no-result row is never matched to an
     * earlier one.
     */
    object NoResult : SearchItem("NoResult") {
        override fun isTheSameAs(newItem: SearchItem): Boolean {
            return false
        }

        override fun hasTheSameContentAs(newItem: SearchItem): Boolean {
            return false
        }
    }

    data class Header(override val id: String, @StringRes val title: Int) : SearchItem(id) {
        override fun isTheSameAs(newItem: SearchItem): Boolean {
            return newItem is Header && id == newItem.id
        }

        override fun hasTheSameContentAs(newItem: SearchItem): Boolean {
            // Content is only the title's string resource; the id is already checked by
            // isTheSameAs.
            return newItem is Header && title == newItem.title
        }
    }

    /**
     * Every UserPosition gets the fixed id USER_POSITION_ID, so any two of them are the same item.
     */
    data class UserPosition(val latLng: LatLng, val name: String) : SearchItem(USER_POSITION_ID) {
        override fun isTheSameAs(newItem: SearchItem): Boolean {
            return newItem is UserPosition && id == newItem.id
        }

        override fun hasTheSameContentAs(newItem: SearchItem): Boolean {
            // Because the id is fixed, this is true for any two UserPosition rows, whatever their
            // latLng or name.
            return newItem is UserPosition && id == newItem.id
        }
    }

    fun toPoi(): Poi {
        // UserPosition maps to type "MY_POSITION" with no id, while NoResult and Header have no
        // location and throw IllegalStateException.
        return when (this) {
            is Place -> when (icon) {
                // Home and work favorites fold the description into the name and pass no city or
                // postal code; for example, name "Home" and description "Lyon" give "Home - Lyon".
                Place.Icon.FAVORITE_HOME, Place.Icon.FAVORITE_WORK -> Poi(
                    name = "$name - $description",
                    type = type,
                    latLng = latLng,
                    id = id
                )
                else -> Poi(
                    name = name,
                    city = city,
                    postalCode = postalCode,
                    type = type,
                    latLng = latLng,
                    id = id
                )
            }
            is UserPosition -> Poi(
                name = name,
                type = "MY_POSITION",
                latLng = latLng
            )
            else -> throw IllegalStateException()
        }
    }

    companion object {
        /**
         * Same text as the literal id given to NoResult.
         */
        const val NO_RESULT_ID = "NoResult"
        const val USER_POSITION_ID = "UserPosition"
    }
}
