package com.`is`.android.helper

/**
 * Endpoint path prefixes used by the application
 */
object Env {
    /**
     * Common
     */
    const val USER_V1 = "InstantUser/v1/"
    /**
     * Ticketing uses v3 while the user API prefix is v1.
     */
    const val MTICKET = "InstantTicketing/v3/"
    const val MAAS_V1 = "maas/api/v1/"
    /**
     * This is the user service root with no version, used for OAuth.
     */
    const val OAUTH = "InstantUser/"
    /**
     * Instant Core:
     */
    const val V1 = "InstantCore/v1/"
    /**
     * Each constant ends with a slash so a relative endpoint can be appended directly.
     */
    const val V2 = "InstantCore/v2/"
    const val V3 = "InstantCore/v3/"

}
