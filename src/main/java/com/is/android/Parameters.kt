package com.`is`.android

import android.content.Context
import androidx.preference.PreferenceManager

/**
 * The app's settings: the network, the server address and the features that the brand turns on
 * (resource bools named after each feature).
 */
object Parameters {

    const val KEY_NETWORK = "KEY_NETWORK"
    const val KEY_ADDRESS_IP_CUSTOM = "KEY_ADDRESS_IP_CUSTOM"
    private const val PREF_DEMO_MODE = "is_in_demo_mode"
    private const val PREF_QUICK_CREATE_AD_VIEW = "quick_create_ad_view"

    enum class ServerEnvironment { PROD, PREPROD, DEV, CUSTOM }

    /**
     * The network id: the one stored under KEY_NETWORK (which the network interceptor sends),
     * else the brand's R.integer.KEY_NETWORK, which is then stored.
     */
    @JvmStatic
    fun getNetwork(context: Context): Int {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val stored = prefs.getInt(KEY_NETWORK, -1)
        if (stored != -1) return stored
        val network = context.resources.getInteger(R.integer.KEY_NETWORK)
        prefs.edit().putInt(KEY_NETWORK, network).apply()
        return network
    }

    /**
     * The server address, ending with "/": the setting KEY_ADDRESS_IP_CUSTOM, else
     * R.string.server_address_default, which is then stored as the setting.
     */
    @JvmStatic
    fun getOrConfigureAddress(context: Context): String {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        prefs.getString(KEY_ADDRESS_IP_CUSTOM, null)?.let { return it }
        val address = context.getString(R.string.server_address_default)
        prefs.edit().putString(KEY_ADDRESS_IP_CUSTOM, address).apply()
        return address
    }

    /** The user server runs on the same address as the others. */
    @JvmStatic
    fun getUserServerAddress(context: Context): String = getOrConfigureAddress(context)

    @JvmStatic
    fun getEnvironment(context: Context?): ServerEnvironment {
        val ctx = context ?: ISApp.getAppContext()
        return when (getOrConfigureAddress(ctx)) {
            ctx.getString(R.string.server_address_default) -> ServerEnvironment.PROD
            ctx.getString(R.string.server_address_default_preprod) -> ServerEnvironment.PREPROD
            ctx.getString(R.string.server_address_default_dev) -> ServerEnvironment.DEV
            else -> ServerEnvironment.CUSTOM
        }
    }

    /** Name of the folder where the network's files (plans, timetables) are kept. */
    @JvmStatic
    fun getDirectoryName(context: Context): String = context.getString(R.string.app_name)

    /** Names of the UserFields that the user may edit in the profile. */
    @JvmStatic
    fun getUserEditableFields(context: Context?): List<String> =
        (context ?: ISApp.getAppContext()).resources.getStringArray(R.array.user_editable_fields).toList()

    /** Type of the transit pass asked for in the profile, or null when the brand has none. */
    @JvmStatic
    fun getTransitPass(context: Context?): String? =
        (context ?: ISApp.getAppContext()).getString(R.string.transit_pass).takeIf { it.isNotEmpty() }

    @JvmStatic
    fun isDemoMode(context: Context): Boolean =
        PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREF_DEMO_MODE, false)

    @JvmStatic
    fun quickCreateAdView(context: Context): Boolean =
        PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREF_QUICK_CREATE_AD_VIEW, false)

    @JvmStatic
    fun setQuickCreateAdView(context: Context, quickCreateAdView: Boolean) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putBoolean(PREF_QUICK_CREATE_AD_VIEW, quickCreateAdView).apply()
    }

    private fun flag(context: Context?, id: Int): Boolean =
        (context ?: ISApp.getAppContext()).resources.getBoolean(id)

    @JvmStatic fun hasLoginFeature(context: Context?) = flag(context, R.bool.has_login_feature)
    @JvmStatic fun hasSocialLoginFeature(context: Context?) = flag(context, R.bool.has_social_login_feature)
    @JvmStatic fun hasSubNetworks(context: Context?) = flag(context, R.bool.has_sub_networks)
    @JvmStatic fun isRidesharingMode(context: Context?) = flag(context, R.bool.is_ridesharing_mode)
    @JvmStatic fun hasRidesharingAndTransport(context: Context?) = flag(context, R.bool.has_ridesharing_and_transport)
    @JvmStatic fun hasAlerting(context: Context?) = flag(context, R.bool.has_alerting)
    @JvmStatic fun hasAlertDisruption(context: Context?) = flag(context, R.bool.has_alert_disruption)
    @JvmStatic fun hasElevatorsCrowdsourcing(context: Context?) = flag(context, R.bool.has_elevators_crowdsourcing)
    @JvmStatic fun hasCrowdsourcingStopFeature() = flag(null, R.bool.has_crowdsourcing_stop_feature)
    @JvmStatic fun hasCrowdsourcingTutorial() = flag(null, R.bool.has_crowdsourcing_tutorial)
    @JvmStatic fun isMultimodal() = flag(null, R.bool.is_multimodal)
    @JvmStatic fun hasFavoriteTripsearch() = flag(null, R.bool.has_favorite_tripsearch)
    @JvmStatic fun hasFavoriteJourneys() = flag(null, R.bool.has_favorite_journeys)
    @JvmStatic fun hasGuiding(context: Context?) = flag(context, R.bool.has_guiding)
    @JvmStatic fun hasPTGuiding(context: Context?) = flag(context, R.bool.has_pt_guiding)
    @JvmStatic fun hasBikeGuiding(context: Context?) = flag(context, R.bool.has_bike_guiding)
    @JvmStatic fun hasWalkGuiding(context: Context?) = flag(context, R.bool.has_walk_guiding)
    @JvmStatic fun hasCarGuiding(context: Context?) = flag(context, R.bool.has_car_guiding)
    @JvmStatic fun hasScooterGuiding(context: Context?) = flag(context, R.bool.has_scooter_guiding)
    @JvmStatic fun hasKickScooterGuiding(context: Context?) = flag(context, R.bool.has_kick_scooter_guiding)
    @JvmStatic fun hasVtcGuiding(context: Context?) = flag(context, R.bool.has_vtc_guiding)
    @JvmStatic fun hasCarSharingGuiding(context: Context?) = flag(context, R.bool.has_car_sharing_guiding)
}
