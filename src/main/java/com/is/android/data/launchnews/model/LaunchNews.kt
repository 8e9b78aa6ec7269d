package com.`is`.android.data.launchnews.model

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A news shown full screen when the app starts, for [displayTime] seconds, between its start and
 * end dates.
 */
data class LaunchNews(
    val id: String,
    val title: String?,
    val picture: String?,
    val displayTime: Long,
    val moreInfoLink: MoreInfoLink?,
    val startDate: Date?,
    val endDate: Date?
) {
    data class MoreInfoLink(val url: String?, val label: String?)

    /** Whether the news is to be shown at [date]: a missing bound does not limit it. */
    fun isValidAt(date: Date): Boolean =
        (startDate == null || !date.before(startDate)) && (endDate == null || !date.after(endDate))
}

private const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ"

/** Five seconds when the server gives no display time. */
private const val DEFAULT_DISPLAY_TIME = 5L

private fun String?.toDate(): Date? = this?.let {
    try {
        SimpleDateFormat(DATE_FORMAT, Locale.US).parse(it)
    } catch (e: Exception) {
        null
    }
}

fun LaunchNewsResponse.News.toLaunchNews() = LaunchNews(
    id = id ?: "",
    title = title,
    picture = picture,
    displayTime = displayTime ?: DEFAULT_DISPLAY_TIME,
    moreInfoLink = moreInfoLink?.let { LaunchNews.MoreInfoLink(it.url, it.label) },
    startDate = startDate.toDate(),
    endDate = endDate.toDate()
)
