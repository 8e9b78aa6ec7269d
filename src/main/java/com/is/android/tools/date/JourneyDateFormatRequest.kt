package com.`is`.android.tools.date

/**
 * Date format of the journey requests sent to the server.
 */
class JourneyDateFormatRequest : DateFormatInterface {
    override val dateFormat: String
        get() = "yyyy-MM-dd'T'HH:mm:ssZ"
}
