/*
 * Turns a nearby ride-sharing offer into an item for the proximity list and builds the detail view
 * for it. The extension function at the end maps a Place.RideSharingAd, plus a precomputed
 * distance, actions and categories, into this item. It formats both durations into display text
 * once, at that point. The detail getters rebuild their values on every access from the stored
 * fields. isTheSameAs and hasTheSameContentAs let a list diff match items first by id, then by
 * full data equality.
 */
package com.calberio.homearoundme.data.model.aroundme.list.proximity

import android.content.res.Resources
import com.google.android.gms.maps.model.LatLng
import com.calberio.core.data.transport.getColorRes
import com.calberio.core.data.transport.getDrawable
import com.calberio.core.data.transport.getModeName
import com.calberio.core.data.type.StringResource
import com.calberio.core.ui.DetailViewInfo
import com.calberio.core.util.date.CoreFormatTools
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.list.ListItem
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.tools.date.parseDate
import com.`is`.android.tools.date.DateTools
import java.util.Date

/**
 * As a data class, equals and hashCode cover every constructor property, including the mutable
 * fetchedMoreInfo. Changing that flag therefore makes an otherwise identical item compare unequal.
 */
data class RideSharingAd(
    override val id: String,
    override val distance: Int,
    override val latLng: LatLng,
    override var fetchedMoreInfo: Boolean = false,
    val name: String,
    val imageUrl: String,
    val cityFrom: String,
    val cityTo: String,
    val addressFrom: String,
    val addressTo: String,
    val duration: String,
    val walkDuration: String,
    val departureTime: String?,
    override val primaryAction: Action?,
    override val secondaryActions: List<Action>,
    override val infoAction: Action?,
    override val categories: List<AppNetwork.Layouts.Proximity.Category>
) : ProximityItem(), ProximityItem.Actions {
    override val colorRes: Int
        get() = Modes.RIDESHARING.getColorRes(R.color.black)

    /**
     * The non-null assertion throws a NullPointerException if getDrawable returns null for this
     * mode.
     */
    override val iconRes: Int
        get() = Modes.RIDESHARING.getDrawable(true)!!

    /**
     * Built anew on each read, so it always reflects the current fields and the infoBlock list.
     */
    override val detailInfo: DetailViewInfo
        get() = DetailViewInfo(
            iconRes,
            colorRes,
            Modes.RIDESHARING.getModeName()!!,
            imageUrl,
            name,
            null,
            distance,
            null,
            infoBlock
        )

    /**
     * Rows are always in this order: departure, arrival, optional departure time, duration, walk
     * duration. That gives 5 rows, or 4 when departureTime is null.
     */
    private val infoBlock: List<DetailViewInfo.InfoBlock.Default>
        get() {
            val createInfoBlock = mutableListOf<DetailViewInfo.InfoBlock.Default>()
            createInfoBlock.add(
                DetailViewInfo.InfoBlock.Default(
                    StringResource(R.string.departure),
                    StringResource(addressFrom)
                )
            )
            createInfoBlock.add(
                DetailViewInfo.InfoBlock.Default(
                    StringResource(R.string.arrival),
                    StringResource(addressTo)
                )
            )
            // This row is added only when departureTime is non-null and is placed between arrival
            // and duration.
            departureTime?.let {
                createInfoBlock.add(
                    DetailViewInfo.InfoBlock.Default(
                        StringResource(R.string.proximity_details_ridesharingad_indicator_departure_time),
                        StringResource(getTime(it))
                    )
                )
            }
            createInfoBlock.add(
                DetailViewInfo.InfoBlock.Default(
                    StringResource(R.string.proximity_details_ridesharingad_indicator_duration),
                    StringResource(duration)
                )
            )
            createInfoBlock.add(
                DetailViewInfo.InfoBlock.Default(
                    StringResource(R.string.proximity_details_ridesharingad_indicator_walk_duration),
                    StringResource(walkDuration)
                )
            )
            return createInfoBlock
        }

    // Formats the timestamp as hours, falling back to the current time when it can't be parsed
    private fun getTime(dateString: String): String {
        // The pattern expects milliseconds and a literal Z suffix. A string without milliseconds
        // does not match the pattern; if parseDate then yields null, the row shows the current
        // hour instead.
        return DateTools.getHours(
            dateString.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                ?: Date()
        )
    }

    /**
     * Compares ids only, so an item whose details changed still counts as the same entry.
     */
    override fun isTheSameAs(newItem: ListItem): Boolean {
        return newItem is RideSharingAd && id == newItem.id
    }

    /**
     * Uses full data-class equality, so any field difference, fetchedMoreInfo included, counts as
     * changed content.
     */
    override fun hasTheSameContentAs(newItem: ListItem): Boolean {
        return newItem is RideSharingAd && this == newItem
    }
}

/**
 * The Triple is read in order: first as primary action, second as secondary actions, third as info
 * action. duration and walkDuration go through toLong, so a non-numeric value throws
 * NumberFormatException. fetchedMoreInfo is not passed and takes its default of false.
 */
fun Place.RideSharingAd.toRideSharingAd(
    resources: Resources,
    distance: Int,
    actions: Triple<Action?, List<Action>, Action?>,
    categories: List<AppNetwork.Layouts.Proximity.Category>
) =
    RideSharingAd(
        id = id,
        distance = distance,
        latLng = latLng,
        name = name,
        imageUrl = imageUrl,
        cityFrom = cityFrom,
        cityTo = cityTo,
        addressFrom = addressFrom,
        addressTo = addressTo,
        duration = CoreFormatTools.formatDurationToDisplay(duration.toLong(), resources).toString(),
        walkDuration = CoreFormatTools.formatDurationToDisplay(walkDuration.toLong(), resources).toString(),
        departureTime = departureTime,
        primaryAction = actions.first,
        secondaryActions = actions.second,
        infoAction = actions.third,
        categories = categories
    )
