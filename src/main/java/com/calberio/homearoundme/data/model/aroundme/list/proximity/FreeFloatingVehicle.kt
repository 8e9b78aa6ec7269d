/*
 * Models one free-floating vehicle near the user as an item in the proximity list, built from a
 * place record by the extension function at the end. The list diffing uses two checks: one on
 * identity and one on content. Icon and color come from the vehicle's mode, falling back to a bus
 * icon and black. The detail view combines brand, address, distance and a list of info rows built
 * from name, plate and autonomy.
 */
package com.calberio.homearoundme.data.model.aroundme.list.proximity

import androidx.annotation.CallSuper
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.google.android.gms.maps.model.LatLng
import com.calberio.core.data.transport.getColorRes
import com.calberio.core.data.transport.getDrawable
import com.calberio.core.data.transport.getModeName
import com.calberio.core.data.type.ColorResource
import com.calberio.core.data.type.StringResource
import com.calberio.core.ui.DetailViewInfo
import com.calberio.core.ui.DetailViewInfo.InfoBlock
import com.calberio.homearoundme.R
import com.calberio.homearoundme.data.model.aroundme.AroundMeItem
import com.calberio.homearoundme.data.model.aroundme.list.ListItem
import com.calberio.model.core.data.action.Action
import com.calberio.model.core.data.network.AppNetwork.Layouts.Proximity.Category
import com.calberio.model.core.data.network.AppNetwork.Operator
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.transport.Modes

/**
 * Because `fetchedMoreInfo` is a constructor `var`, it is part of the generated `equals`. Changing
 * it alters content equality but not identity.
 */
data class FreeFloatingVehicle(
    override val id: String,
    override val distance: Int,
    override val latLng: LatLng,
    override val brand: Operator?,
    override val primaryAction: Action?,
    override val secondaryActions: List<Action>,
    override val infoAction: Action?,
    override val categories: List<Category>,
    override var fetchedMoreInfo: Boolean = false,

    val mode: Modes,
    val name: String,
    val city: String,

    val address: String?,

    // objects content
    val batteryLevel: Int?,
    val autonomy: Int?,
    val plateNumber: String?,
    val isReserved: Boolean,
    val isDisabled: Boolean,
    val isLocked: Boolean,
) : ProximityItem(), AroundMeItem.Branded, ProximityItem.Actions {
    @CallSuper
    override fun isTheSameAs(newItem: ListItem): Boolean {
        // Two vehicles are the same list entry only if both mode and id match, so an equal id
        // under a different mode counts as a new item.
        return newItem is FreeFloatingVehicle && mode == newItem.mode && id == newItem.id
    }

    @CallSuper
    override fun hasTheSameContentAs(newItem: ListItem): Boolean {
        // Uses data-class equality over every constructor property, so any changed field,
        // including battery level or `fetchedMoreInfo`, marks the content as changed.
        return newItem is FreeFloatingVehicle && this == newItem
    }

    override val iconRes: Int
        @DrawableRes
        get() = mode.getDrawable() ?: R.drawable.ic_mode_bus

    override val colorRes: Int
        @ColorRes
        get() = mode.getColorRes(R.color.black)

    /**
     * The fallbacks match the ones in `iconRes` and `colorRes`. When the brand is null, its
     * display name falls back to the vehicle name.
     */
    override val detailInfo: DetailViewInfo
        get() = DetailViewInfo(
            mode.getDrawable() ?: R.drawable.ic_mode_bus,
            mode.getColorRes() ?: R.color.black,
            mode.getModeName() ?: R.string.unknown,
            brand?.logoUrl,
            brand?.name ?: name,
            address,
            distance,
            null,
            infoBlock
        )

    private val infoBlock: List<InfoBlock.Default>
        get() {
            // The first row is always present: the mode's localized name as the title, or the
            // mode's `toString()` if it has none, with the vehicle name as the value.
            val list = mutableListOf(
                InfoBlock.Default(
                    title = (mode.getModeName()?.let { StringResource(it) } ?: StringResource(mode.toString())),
                    value = StringResource(name)
                )
            )
            plateNumber?.let {
                list.add(
                    InfoBlock.Default(
                        title = StringResource(R.string.free_floating_plate),
                        value = StringResource(plateNumber)
                    )
                )
            }
            // Added whenever either autonomy or battery level is known, so `getAutonomy()` never
            // yields the empty string here.
            if (canShowAutonomy()) {
                list.add(
                    InfoBlock.Default(
                        title = StringResource(R.string.free_floating_vehicle_autonomy),
                        value = StringResource(getAutonomy()),
                        color = ColorResource(R.color.real_time_green),
                    )
                )
            }
            return list
        }

    // Autonomy in km when known, otherwise the battery level in percent
    fun getAutonomy(): String {
        // Integer division truncates: an autonomy of 12500 gives "12 km" and 999 gives "0 km".
        // With autonomy null and battery 80, the result is "80 %".
        return autonomy?.let { "${it / 1000} km" } ?: batteryLevel?.let { "$it %" } ?: ""
    }

    fun canShowAutonomy(): Boolean = autonomy != null || batteryLevel != null
}

/**
 * The actions triple is unpacked by position: first is the primary action, second the secondary
 * actions and third the info action. `fetchedMoreInfo` is left at its default of false.
 */
fun Place.FreeFloatingVehicle.toFreeFloatingVehicle(
    distance: Int,
    brand: Operator?,
    actions: Triple<Action?, List<Action>, Action?>,
    categories: List<Category>
) = FreeFloatingVehicle(
    id = id,
    distance = distance,
    latLng = latLng,
    brand = brand,
    primaryAction = actions.first,
    secondaryActions = actions.second,
    infoAction = actions.third,
    categories = categories,
    name = name,
    address = address,
    city = city,
    mode = mode,
    batteryLevel = batteryLevel,
    autonomy = autonomy,
    plateNumber = plateNumber,
    isDisabled = isDisabled,
    isLocked = isLocked,
    isReserved = isReserved,
)
