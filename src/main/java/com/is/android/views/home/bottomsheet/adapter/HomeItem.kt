/*
 * Models each row of the home bottom sheet list as a sealed HomeItem subtype. Rows are either
 * section headers (Header) or content cards (Card), and each card may carry optional CardOptions
 * for margins, corners, elevation and colors. Every HomeItem subtype overrides isTheSameAs, which
 * decides whether two rows stand for the same entry (usually by id, title or line id), and
 * hasTheSameContentAs, which decides whether the displayed data is unchanged. Banner and
 * favorite-place models become cards through secondary constructors that throw
 * NullPointerException when a required field is null.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import androidx.lifecycle.MediatorLiveData
import com.google.android.gms.maps.model.LatLng
import com.calberio.core.data.type.ColorResource
import com.calberio.model.core.data.network.AppNetwork
import com.`is`.android.components.layouts.modeline.ModeLineItem
import com.`is`.android.data.banners.model.Banner
import com.`is`.android.data.ridesharing.RidesharingAd
import com.`is`.android.data.userjourney.model.LiveService
import com.`is`.android.data.userjourney.model.TripKind
import com.`is`.android.data.userjourney.model.TripStatus
import com.`is`.android.data.userjourney.model.UserJourneyResponse
import com.`is`.android.data.remote.response.NextDeparturesResponse
import com.`is`.android.domain.disruptions.LinesDisruption
import com.`is`.android.domain.favorites.FavoritesFactory
import com.`is`.android.domain.network.location.line.Line
import com.`is`.android.domain.poi.POI
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace
import com.`is`.android.favorites.repository.local.domain.IFavoritePlace
import com.`is`.android.favorites.repository.local.domain.IFavoriteSchedule
import com.`is`.android.sharedextensions.setNullIfBlank
import java.util.Date

/**
 * Both comparison hooks return false by default, so a subtype that does not override them never
 * matches any other item.
 */
sealed class HomeItem {
    /**
     * Declared in the class body rather than in a subclass constructor, so the generated
     * data-class equals and hashCode of every subtype ignore it.
     */
    var accessibilityDescription: String? = null

    open fun isTheSameAs(item: HomeItem): Boolean = false
    open fun hasTheSameContentAs(item: HomeItem): Boolean = false

    /**
     * Every header subtype treats any other Header with the same titleRes as the same item, even
     * across classes; for example, an InfoHeader and a JourneyHeader sharing a titleRes are
     * matched.
     */
    interface Header {
        val titleRes: Int
        var hasImageDecoration: Boolean
    }

    interface Card {
        val cardOptions: CardOptions?
    }

    /**
     * Only the top and bottom margin flags are required; the remaining flags default to false and
     * the styling values default to null.
     */
    data class CardOptions(
            val hasTopMargin: Boolean,
            val hasBottomMargin: Boolean,
            val hasLeftMargin: Boolean = false,
            val hasRightMargin: Boolean = false,
            val hasTopCorners: Boolean = false,
            val hasBottomCorners: Boolean = false,
            val elevation: Int? = null,
            val shadowColor: ColorResource? = null,
            val background: Int? = null,
            val strokeColor: ColorResource? = null
    ) {
        companion object {
            /**
             * Turns on all six boolean flags; elevation, shadowColor, background and strokeColor
             * stay null.
             */
            fun All() = CardOptions(true, true, true, true, true, true)
        }
    }

    data class InfoHeader(
            override val titleRes: Int,
            override var hasImageDecoration: Boolean = false
    ) : HomeItem(), Header {
        override fun isTheSameAs(item: HomeItem): Boolean = item is Header && titleRes == item.titleRes
        /**
         * Content also compares hasImageDecoration, so flipping that var on a header counts as a
         * content change of the same row.
         */
        override fun hasTheSameContentAs(item: HomeItem): Boolean = (item is Header && titleRes == item.titleRes && hasImageDecoration == item.hasImageDecoration)
    }

    data class Info(
            val id: String,
            val title: String,
            val description: String?,
            val buttonText: String?,
            val type: Type?,
            val isLinkInternal: Boolean,
            val link: String?,
            override val cardOptions: CardOptions? = null
    ) : HomeItem(), Card {

        enum class Type {
            INFO, IMPORTANT, QUESTION, CHECK, CONE
        }

        /**
         * The id and title are mandatory and throw NullPointerException when null. Any picto
         * string outside the five listed values gives a null type. isLinkInternal is true only
         * when linkType equals the internal link-type constant.
         */
        constructor(banner: Banner) : this(
                banner.id ?: throw NullPointerException("Home Info Card is missing an ID"),
                banner.title ?: throw NullPointerException("Home Info Card is missing a Title"),
                banner.description.setNullIfBlank(),
                banner.buttonText.setNullIfBlank(),
                when (banner.picto) {
                    "circle_info"      -> Type.INFO
                    "circle_warning"   -> Type.IMPORTANT
                    "circle_question"  -> Type.QUESTION
                    "circle_check"     -> Type.CHECK
                    "circle_cone"      -> Type.CONE
                    else               -> null
                },
                banner.linkType == Banner.BANNER_LINK_TYPE_INTERNAL,
                banner.link.setNullIfBlank()
        )

        override fun isTheSameAs(item: HomeItem): Boolean = item is Info && id == item.id
        /**
         * The data-class equals compares every constructor property, so any change in title,
         * description, link or options counts as changed content.
         */
        override fun hasTheSameContentAs(item: HomeItem): Boolean = item is Info && this == item && cardOptions == item.cardOptions
    }

    data class GuidingRoadMapJourney(
            val timeLeft: Int,
            override val cardOptions: CardOptions? = null
    ) : HomeItem(), Card {
        /**
         * Identity is timeLeft itself, so a new timeLeft value makes the row a different item
         * rather than updated content of the same one.
         */
        override fun isTheSameAs(item: HomeItem): Boolean = item is GuidingRoadMapJourney && timeLeft == item.timeLeft
        override fun hasTheSameContentAs(item: HomeItem): Boolean = item is GuidingRoadMapJourney && this == item && cardOptions == item.cardOptions
    }

    data class JourneyHeader(
            override val titleRes: Int,
            override var hasImageDecoration: Boolean = false
    ) : HomeItem(), Header {
        override fun isTheSameAs(item: HomeItem): Boolean = item is Header && titleRes == item.titleRes
        override fun hasTheSameContentAs(item: HomeItem): Boolean = (item is Header && titleRes == item.titleRes && hasImageDecoration == item.hasImageDecoration)
    }

    /**
     * description and hasAlertDisruption are constructor vars, so changing them after construction
     * changes equals and hashCode.
     */
    data class Journey(
            val id: String,
            val name: String,
            val from: String,
            val fromPosition: LatLng?,
            val to: String,
            val toPosition: LatLng?,
            val date: Date,
            val lineModeItems: List<ModeLineItem>,
            var description: String? = null,
            var hasAlertDisruption: Boolean = false,
            override val cardOptions: CardOptions? = null
    ) : HomeItem(), Card {
        /**
         * Journeys are matched by name, not by id, so two journeys with the same name count as the
         * same row.
         */
        override fun isTheSameAs(item: HomeItem): Boolean = item is Journey && name == item.name
        override fun hasTheSameContentAs(item: HomeItem): Boolean = item is Journey && this == item && cardOptions == item.cardOptions
    }

    data class FavoriteHeader(
            override val titleRes: Int,
            override var hasImageDecoration: Boolean = false
    ) : HomeItem(), Header {
        override fun isTheSameAs(item: HomeItem): Boolean = item is Header && titleRes == item.titleRes
        override fun hasTheSameContentAs(item: HomeItem): Boolean = (item is Header && titleRes == item.titleRes && hasImageDecoration == item.hasImageDecoration)
    }

    data class UnsetFavorite(
            val titleRes: Int,
            val favoriteIcon: FavoritePlace.Icon,
            override val cardOptions: CardOptions? = null
    ) : HomeItem(), Card {
        /**
         * Computed once at construction from favoriteIcon; as a body property it is not part of
         * equals.
         */
        var icon = FavoritesFactory.getHomeDisplayIcon(favoriteIcon)
        /**
         * Identity crosses types: a Favorite with the same favoriteIcon counts as the same row.
         * Content then differs because hasTheSameContentAs requires an UnsetFavorite, so a slot
         * being filled appears as an update of one row.
         */
        override fun isTheSameAs(item: HomeItem): Boolean = (item is UnsetFavorite && titleRes == item.titleRes) || (item is Favorite && favoriteIcon == item.favoriteIcon)
        override fun hasTheSameContentAs(item: HomeItem): Boolean = item is UnsetFavorite && cardOptions == item.cardOptions
    }

    data class Favorite(
            val id: String,
            val favoriteIcon: FavoritePlace.Icon,
            val title: String,
            val poi: POI,
            override val cardOptions: CardOptions? = null
    ) : HomeItem(), Card {
        var icon = FavoritesFactory.getHomeDisplayIcon(favoriteIcon)

        /**
         * Maps id, picto and label directly and throws NullPointerException when
         * favoritePlaceToPoi returns null.
         */
        constructor(favorite: IFavoritePlace<Any>) : this(
                favorite.favoriteId,
                favorite.picto,
                favorite.label,
                FavoritesFactory.favoritePlaceToPoi(favorite) ?: throw NullPointerException("Item doesn't have a POI")
        )

        /**
         * Mirrors UnsetFavorite: a Favorite is matched with another Favorite by title, or with an
         * UnsetFavorite by icon.
         */
        override fun isTheSameAs(item: HomeItem): Boolean = (item is Favorite && title == item.title) || (item is UnsetFavorite && favoriteIcon == item.favoriteIcon)
        /**
         * Content compares only cardOptions, so a changed poi under the same title is not reported
         * as a content change.
         */
        override fun hasTheSameContentAs(item: HomeItem): Boolean = item is Favorite && cardOptions == item.cardOptions
    }

    data class Recent(
            val title: String,
            val poi: POI,
            override val cardOptions: CardOptions? = null
    ) : HomeItem(), Card {
        override fun isTheSameAs(item: HomeItem): Boolean = item is Recent && title == item.title
        /**
         * As with Favorite, only cardOptions decides content equality; a change to poi alone
         * counts as unchanged.
         */
        override fun hasTheSameContentAs(item: HomeItem): Boolean = item is Recent && cardOptions == item.cardOptions
    }

    data class FavoriteLineHeader(
            override val titleRes: Int,
            override var hasImageDecoration: Boolean = false
    ) : HomeItem(), Header {
        override fun isTheSameAs(item: HomeItem): Boolean = item is Header && titleRes == item.titleRes
        override fun hasTheSameContentAs(item: HomeItem): Boolean = (item is Header && titleRes == item.titleRes && hasImageDecoration == item.hasImageDecoration)
    }

    data class FavoriteLine(
            val line: Line,
            var disruptions: List<LinesDisruption>? = null,
            var timeFilterCurrent: Boolean = false,
            var refreshingDisruptions: Boolean = false,
            override val cardOptions: CardOptions? = null
    ) : HomeItem(), Card {
        override fun isTheSameAs(item: HomeItem): Boolean = item is FavoriteLine && line.id == item.line.id
        /**
         * Equality includes the mutable disruptions, timeFilterCurrent and refreshingDisruptions
         * vars, so toggling refreshingDisruptions alone makes the content differ.
         */
        override fun hasTheSameContentAs(item: HomeItem): Boolean = item is FavoriteLine && this == item
    }

    data class FavoriteScheduleHeader(
            override val titleRes: Int,
            override var hasImageDecoration: Boolean = false
    ) : HomeItem(), Header {
        override fun isTheSameAs(item: HomeItem): Boolean = item is Header && titleRes == item.titleRes
        override fun hasTheSameContentAs(item: HomeItem): Boolean = (item is Header && titleRes == item.titleRes && hasImageDecoration == item.hasImageDecoration)
    }

    data class FavoriteSchedule(
            val favoriteSchedule: IFavoriteSchedule<Any>,
            var nextDeparture: NextDeparturesResponse? = null,
            override val cardOptions: CardOptions? = null
    ) : HomeItem(), Card {
        override fun isTheSameAs(item: HomeItem): Boolean = item is FavoriteSchedule && favoriteSchedule.id == item.favoriteSchedule.id
        /**
         * Returns true only when both next departures exist with non-null, equal timestamps. If
         * either side is null, the result is false, so a schedule without a departure always reads
         * as changed.
         */
        override fun hasTheSameContentAs(item: HomeItem): Boolean = (item is FavoriteSchedule && nextDeparture?.timestamp != null && item.nextDeparture?.timestamp != null && nextDeparture?.timestamp == item.nextDeparture?.timestamp)
    }

    data class DisruptionHeader(
            override val titleRes: Int,
            override var hasImageDecoration: Boolean = false
    ) : HomeItem(), Header {
        override fun isTheSameAs(item: HomeItem): Boolean = item is Header && titleRes == item.titleRes
        override fun hasTheSameContentAs(item: HomeItem): Boolean = (item is Header && titleRes == item.titleRes && hasImageDecoration == item.hasImageDecoration)
    }

    data class Disruption(
            val disruption: com.`is`.android.domain.disruptions.Disruption,
            override val cardOptions: CardOptions? = null
    ) : HomeItem(), Card {
        override fun isTheSameAs(item: HomeItem): Boolean = item is Disruption && disruption.id == item.disruption.id
        /**
         * Identity uses only the disruption id, while content compares the whole disruption
         * object.
         */
        override fun hasTheSameContentAs(item: HomeItem): Boolean = item is Disruption && this.disruption == item.disruption
    }

    data class ProximityHeader(
            override val titleRes: Int,
            override var hasImageDecoration: Boolean = false
    ) : HomeItem(), Header {
        override fun isTheSameAs(item: HomeItem): Boolean = item is Header && titleRes == item.titleRes
        override fun hasTheSameContentAs(item: HomeItem): Boolean = (item is Header && titleRes == item.titleRes && hasImageDecoration == item.hasImageDecoration)
    }

    data class Proximity(
            val proximity: com.`is`.android.domain.aroundme.Proximity,
            override val cardOptions: CardOptions? = null
    ) : HomeItem(), Card {
        override fun isTheSameAs(item: HomeItem): Boolean = item is Proximity && proximity.stopArea.id == item.proximity.stopArea.id
        /**
         * Proximity rows are matched by stop area id and compared by the whole proximity value.
         */
        override fun hasTheSameContentAs(item: HomeItem): Boolean = item is Proximity && proximity == item.proximity
    }

    data class TicketHeader(
            override val titleRes: Int,
            override var hasImageDecoration: Boolean = false
    ) : HomeItem(), Header {
        override fun isTheSameAs(item: HomeItem): Boolean = item is Header && titleRes == item.titleRes
        override fun hasTheSameContentAs(item: HomeItem): Boolean = (item is Header && titleRes == item.titleRes && hasImageDecoration == item.hasImageDecoration)
    }

    data class Ticket(
            val id: Int,
            val label: String,
            val howMany: Int,
            override val cardOptions: CardOptions? = null
    ) : HomeItem(), Card {
        /**
         * Identity and content use the same test, label plus cardOptions; id and howMany are never
         * compared, so a count change is not detected.
         */
        override fun isTheSameAs(item: HomeItem) = item is Ticket && (label == item.label && cardOptions == item.cardOptions)
        override fun hasTheSameContentAs(item: HomeItem) = item is Ticket && (label == item.label && cardOptions == item.cardOptions)
    }

    data class ProposedTripsHeader(
        override val titleRes: Int,
        override var hasImageDecoration: Boolean = false
    ): HomeItem(), Header {
        override fun isTheSameAs(item: HomeItem): Boolean = item is Header && titleRes == item.titleRes
        override fun hasTheSameContentAs(item: HomeItem): Boolean = (item is Header && titleRes == item.titleRes && hasImageDecoration == item.hasImageDecoration)
    }

    data class ActiveTripHeader(
        override val titleRes: Int,
        override var hasImageDecoration: Boolean = false
    ): HomeItem(), Header {
        override fun isTheSameAs(item: HomeItem): Boolean = item is Header && titleRes == item.titleRes
        override fun hasTheSameContentAs(item: HomeItem): Boolean = (item is Header && titleRes == item.titleRes && hasImageDecoration == item.hasImageDecoration)
    }

    data class ProposedTrip(
            val howMany: Int,
            val ads: List<RidesharingAd>,
            override val cardOptions: CardOptions? = null
    ): HomeItem(), Card {
        /**
         * Both checks compare only the ads list element by element; howMany is ignored.
         */
        override fun isTheSameAs(item: HomeItem) = item is ProposedTrip && ads == item.ads
        override fun hasTheSameContentAs(item: HomeItem) = item is ProposedTrip && ads == item.ads
    }

    data class ActiveTrip(
            val howMany: Int,
            val journeys: List<ActiveWeek>,
            override val cardOptions: CardOptions? = null
    ): HomeItem(), Card {
        /**
         * The journeys list is compared with ActiveWeek's data-class equals, which covers day,
         * journeys and cardOptions.
         */
        override fun isTheSameAs(item: HomeItem) = item is ActiveTrip && journeys == item.journeys
        override fun hasTheSameContentAs(item: HomeItem) = item is ActiveTrip && journeys == item.journeys
    }

    data class UserJourneyTodHeader(
            override val titleRes: Int,
            override var hasImageDecoration: Boolean = false
    ): HomeItem(), Header {
        override fun isTheSameAs(item: HomeItem): Boolean = item is Header && titleRes == item.titleRes
        /**
         * Unlike most headers, content ignores hasImageDecoration, so two headers with the same
         * titleRes are always equal in content.
         */
        override fun hasTheSameContentAs(item: HomeItem): Boolean = (item is Header && titleRes == item.titleRes)
    }

    /**
     * Each instance gets its own MediatorLiveData by default. LiveData does not override equals,
     * so the data-class equality used in hasTheSameContentAs compares liveService by reference.
     */
    data class UserJourneyTod(
            val id: String,
            val date: String,
            val departure: String?,
            val arrival: String?,
            val earliestDeparture: String,
            val latestDeparture: String,
            val earliestArrival: String,
            val latestArrival: String,
            val fromAddress: String?,
            val toAddress: String?,
            val tripKind: TripKind,
            val from: UserJourneyResponse.From,
            val to: UserJourneyResponse.To,
            val steps: List<UserJourneyResponse.Step>,
            val order: Int,
            val vehicle: UserJourneyResponse.Vehicle?,
            val contactPhone: String?,
            val status: TripStatus,
            val liveService: MediatorLiveData<LiveService> = MediatorLiveData(),
            override val cardOptions: CardOptions? = null
    ): HomeItem(), Card {
        override fun isTheSameAs(item: HomeItem): Boolean = item is UserJourneyTod && id == item.id
        override fun hasTheSameContentAs(item: HomeItem): Boolean = item is UserJourneyTod && this == item
        /**
         * Returns false for the five cancellation statuses listed and true for every other
         * TripStatus.
         */
        fun isNotCancelled(): Boolean = when (status) {
            TripStatus.CANCELED, TripStatus.CANCELPENDING, TripStatus.CANCELLEDWITHPENALTY, TripStatus.CANCELLEDBYPTO, TripStatus.LATECANCELLATION -> false
            else -> true
        }
    }

    /**
     * Not a HomeItem; it only appears inside ActiveWeek.journeys, and so it takes part in list
     * equality there.
     */
    data class UserJourneyRidesharing(
            val id: String,
            val tripKind: TripKind,
            val status: TripStatus,
            val isReady: Boolean,
            val requests: List<UserJourneyResponse.Request>,
            val ridesharingtype: String,
            val ridesharingad: UserJourneyResponse.Ridesharingad
    ) {
        fun isPlanned(): Boolean = status == TripStatus.PLANNED
        /**
         * Case-sensitive exact match, so "driver" returns false.
         */
        fun isDriver(): Boolean = ridesharingtype == "DRIVER"

        /**
         * Returns false at the first request whose otheruser is null; an empty requests list
         * returns true.
         */
        fun requestsHaveOtherUsers(): Boolean {
            requests.forEach { if (it.otheruser == null) return false }
            return true
        }
    }


    data class OngoingTripsItemHeader(
            override val titleRes: Int,
            override var hasImageDecoration: Boolean = false
    ): HomeItem(), Header {
        override fun isTheSameAs(item: HomeItem): Boolean = item is Header && titleRes == item.titleRes
        /**
         * Like UserJourneyTodHeader, content ignores hasImageDecoration.
         */
        override fun hasTheSameContentAs(item: HomeItem): Boolean = (item is Header && titleRes == item.titleRes)
    }

    data class IncomingTripsItemHeader(
            override val titleRes: Int,
            override var hasImageDecoration: Boolean = false
    ): HomeItem(), Header {
        override fun isTheSameAs(item: HomeItem): Boolean = item is Header && titleRes == item.titleRes
        override fun hasTheSameContentAs(item: HomeItem): Boolean = (item is Header && titleRes == item.titleRes)
    }

    data class BookingItem(
            val brand: AppNetwork.Operator,
            val startDate: String,
            val endDate: String,
            val id: String,
            val vehicle: String,
            val status: Status,
            val mode: Int,
            override val cardOptions: CardOptions? = null
    ): HomeItem(), Card {
        enum class Status { CONFIRMED, ONGOING, CANCELED, PAST, UNKNOWN }

        override fun isTheSameAs(item: HomeItem): Boolean = item is BookingItem && id == item.id
        /**
         * Content compares only the id, so a status or date change on the same booking is not
         * reported as a content change.
         */
        override fun hasTheSameContentAs(item: HomeItem): Boolean = item is BookingItem && id == item.id
    }

    data class ActiveWeek(
            val day: String,
            val journeys: List<UserJourneyRidesharing>,
            override val cardOptions: CardOptions? = null
    ): HomeItem(), Card {
        /**
         * Both checks compare only journeys; day and cardOptions are ignored here, although they
         * count when ActiveTrip compares its list of weeks.
         */
        override fun isTheSameAs(item: HomeItem) = item is ActiveWeek && journeys == item.journeys
        override fun hasTheSameContentAs(item: HomeItem) = item is ActiveWeek && journeys == item.journeys
    }
}
