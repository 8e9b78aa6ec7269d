package com.`is`.android.infrastructure.fcm

/**
 * The kinds of push the server sends (its "type" field); a ride-sharing push is also broadcast
 * under its type.
 */
enum class FcmMessageType(val type: String) {
    UNKNOWN("UNKNOWN"),
    DISRUPTION("DISRUPTION"),
    GIRO_PUSH_NOTIF("GIRO_PUSH_NOTIF"),
    NEWJOURNEY("NEWJOURNEY"),
    NEWREQUEST("NEWREQUEST"),
    USERACCEPTED("USERACCEPTED"),
    UPDATEPOSITION("UPDATEPOSITION"),
    OUTCAR("OUTCAR");

    companion object {
        @JvmStatic
        fun fromEnum(type: String?): FcmMessageType = values().firstOrNull { it.type.equals(type, true) } ?: UNKNOWN
    }
}
