/*
 * Models, as a sealed hierarchy, the actions the app can offer for a place, vehicle, booking or
 * ride-sharing ad, so a `when` over an Action can cover every variant without an else branch. Each
 * variant takes its type, enabled flag and label resource from its constructor, along with its own
 * target identifiers. Each variant fixes willLeaveApp in a getter, and only WebExternalDisplay
 * returns true.
 */
package com.calberio.model.core.data.action

import androidx.annotation.StringRes
import com.calberio.model.core.data.place.Place
import com.calberio.model.core.data.place.Poi

/**
 * Define all kind of action
 */
sealed class Action {

    /**
     * Plain string keys kept apart from Type: they name INFO, PRIMARY and SECONDARY while Type
     * holds PRIMARY, SECONDARY and TERTIARY, so the two do not match one to one.
     */
    companion object {
        const val INFO_ACTION = "INFO_ACTION"
        const val PRIMARY_ACTION = "PRIMARY_ACTION"
        const val SECONDARY_ACTION = "SECONDARY_ACTION"
    }

    /**
     * Rank of the action, one of the three Type values; every variant requires it, with no
     * default.
     */
    abstract val type: Type

    /**
     * Every variant takes this flag from its constructor with no default, so each caller must
     * decide it.
     */
    abstract val enabled: Boolean

    /**
     * The get: target puts StringRes on the generated getter, so lint checks that readers treat
     * the value as a string resource id.
     */
    @get:StringRes
    abstract val labelRes: Int

    /**
     * Manage action type
     */
    enum class Type {
        /**
         * Ordinals run PRIMARY 0, SECONDARY 1, TERTIARY 2, so reordering these entries changes
         * ordinal values and compareTo results.
         */
        PRIMARY,
        SECONDARY,
        TERTIARY
    }

    /**
     * Each variant sets this in a body getter rather than the constructor, so it stays out of
     * equals, hashCode, copy and toString of every data class below.
     */
    abstract val willLeaveApp: Boolean

    /**
     * Same fields as WebExternalDisplay; the two differ only in willLeaveApp and class, and
     * instances of different data classes are never equal even with identical fields.
     */
    data class WebViewDisplay(
        override val type: Type,
        override val enabled: Boolean,
        @StringRes override val labelRes: Int,
        val uri: String,
    ) : Action() {
        override val willLeaveApp: Boolean
            get() = false
    }

    /**
     * The only variant whose willLeaveApp is true.
     */
    data class WebExternalDisplay(
        override val type: Type,
        override val enabled: Boolean,
        @StringRes override val labelRes: Int,
        val uri: String,
    ) : Action() {
        override val willLeaveApp: Boolean
            get() = true
    }

    /**
     * stationId is nullable, while brandId and vehicleId are required.
     */
    data class BookThisCar(
        override val type: Type,
        override val enabled: Boolean,
        @StringRes override val labelRes: Int,
        val brandId: String,
        val vehicleId: String,
        val stationId: String?
    ) : Action() {
        override val willLeaveApp: Boolean
            get() = false
    }

    data class CancelBooking(
        override val type: Type,
        override val enabled: Boolean,
        @StringRes override val labelRes: Int,
        val brandId: String,
        val bookingId: String
    ) : Action() {
        override val willLeaveApp: Boolean
            get() = false
    }

    /**
     * poi may be null, unlike GoToLocation and GoFromLocation.
     */
    data class CarSharingForm(
        override val type: Type,
        override val enabled: Boolean,
        @StringRes override val labelRes: Int,
        val poi: Poi?
    ) : Action() {
        override val willLeaveApp: Boolean
            get() = false
    }

    data class GoToLocation(
        override val type: Type,
        override val enabled: Boolean,
        @StringRes override val labelRes: Int,
        val poi: Poi
    ) : Action() {
        override val willLeaveApp: Boolean
            get() = false
    }

    /**
     * Same shape as GoToLocation; the direction is carried only by which class is built.
     */
    data class GoFromLocation(
        override val type: Type,
        override val enabled: Boolean,
        @StringRes override val labelRes: Int,
        val poi: Poi
    ) : Action() {
        override val willLeaveApp: Boolean
            get() = false
    }

    /**
     * poi and date default to null, so a caller can build this with only placeId and brandId; date
     * is a free String with no format checked here.
     */
    data class CarStationDetailedView(
        override val type: Type,
        override val enabled: Boolean,
        @StringRes override val labelRes: Int,
        val placeId: String,
        val brandId: String,
        val poi: Poi? = null,
        val date: String? = null
    ) : Action() {
        override val willLeaveApp: Boolean
            get() = false
    }

    /**
     * code is a var, and because it sits in the primary constructor it takes part in equals and
     * hashCode, so changing it alters the hash of an instance already used as a map key or set
     * entry.
     */
    data class MaasUsageWebservice(
        override val type: Type,
        override val enabled: Boolean,
        @StringRes override val labelRes: Int,
        val vehicleId: String,
        val brandId: String,
        var code: String? = null
    ) : Action() {
        override val willLeaveApp: Boolean
            get() = false
    }

    data class MaasLockWebservice(
        override val type: Type,
        override val enabled: Boolean,
        @StringRes override val labelRes: Int,
        val vehicleId: String,
        val brandId: String,
        var code: String? = null
    ) : Action() {
        override val willLeaveApp: Boolean
            get() = false
    }

    data class MaasReturnWebservice(
        override val type: Type,
        override val enabled: Boolean,
        @StringRes override val labelRes: Int,
        val vehicleId: String,
        val brandId: String,
        var code: String? = null
    ) : Action() {
        override val willLeaveApp: Boolean
            get() = false
    }

    /**
     * Carries only brandId, with no vehicleId or code, unlike MaasUsageWebservice.
     */
    data class MaasUsageWithCodeWebservice(
        override val type: Type,
        override val enabled: Boolean,
        @StringRes override val labelRes: Int,
        val brandId: String,
    ) : Action() {
        override val willLeaveApp: Boolean
            get() = false
    }

    data class MaasReturnWithCodeWebservice(
        override val type: Type,
        override val enabled: Boolean,
        @StringRes override val labelRes: Int,
        val brandId: String,
    ) : Action() {
        override val willLeaveApp: Boolean
            get() = false
    }

    data class MaasLockWithCodeWebservice(
        override val type: Type,
        override val enabled: Boolean,
        @StringRes override val labelRes: Int,
        val brandId: String,
    ) : Action() {
        override val willLeaveApp: Boolean
            get() = false
    }

    data class BikeStationDetailedView(
        override val type: Type,
        override val enabled: Boolean,
        @StringRes override val labelRes: Int,
        val placeId: String,
        val brandId: String,
    ) : Action() {
        override val willLeaveApp: Boolean
            get() = false
    }

    /**
     * Both placeId and a non-null poi are required.
     */
    data class CreateRideSharingTripAction(
        override val type: Type,
        override val enabled: Boolean,
        @StringRes override val labelRes: Int,
        val placeId: String,
        val poi: Poi,
    ) : Action() {
        override val willLeaveApp: Boolean
            get() = false
    }

    /**
     * phone may be null, and willLeaveApp stays false here.
     */
    data class ContactMsp(
        override val type: Type,
        override val enabled: Boolean,
        @StringRes override val labelRes: Int,
        val phone: String?
    ) : Action() {
        override val willLeaveApp: Boolean
            get() = false
    }

    data class RideSharingDetails(
        override val type: Type,
        override val enabled: Boolean,
        @StringRes override val labelRes: Int,
        val placeId: String,
        val ridesharingAdId: String,
    ) : Action() {
        override val willLeaveApp: Boolean
            get() = false
    }

    /**
     * brandId defaults to null, so only placeId and ridesharingAdId are required.
     */
    data class BookRideSharing(
        override val type: Type,
        override val enabled: Boolean,
        @StringRes override val labelRes: Int,
        val placeId: String,
        val ridesharingAdId: String,
        val brandId: String? = null,
    ) : Action() {
        override val willLeaveApp: Boolean
            get() = false
    }

    /**
     * Carries the nested StopAreaAction type instead of plain id strings.
     */
    data class OpenTimeSheets(
        override val type: Type,
        override val enabled: Boolean,
        @StringRes override val labelRes: Int,
        val stopArea: Place.StopArea.StopAreaAction
    ) : Action() {
        override val willLeaveApp: Boolean
            get() = false
    }

    /**
     * Same optional poi and date as CarStationDetailedView, but without a brandId.
     */
    data class ChargingStationDetailedView(
        override val type: Type,
        override val enabled: Boolean,
        @StringRes override val labelRes: Int,
        val placeId: String,
        val poi: Poi? = null,
        val date: String? = null
    ) : Action() {
        override val willLeaveApp: Boolean
            get() = false
    }

}
