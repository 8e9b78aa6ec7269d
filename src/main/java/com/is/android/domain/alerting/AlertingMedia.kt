/*
 * Describes one alert delivery channel, by default push on an Android device.
 */
package com.`is`.android.domain.alerting

data class AlertingMedia(
    val type: Type? = Type.PUSH,
    val id: String? = null,
    val device: String? = "ANDROID",
    val ids: Map<String, String> = emptyMap()
) {
    enum class Type {
        PUSH, SMS, EMAIL
    }
}
