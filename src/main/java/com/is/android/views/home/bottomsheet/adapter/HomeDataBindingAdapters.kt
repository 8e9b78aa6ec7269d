/*
 * Binding adapters that turn home bottom sheet data (trip kinds, timestamps, trip statuses,
 * tickets, favorites, recents and ridesharing ads) into text, colours and icons on the bound
 * views. Data binding calls each adapter when its layout attribute is set. Each adapter reads the
 * view's context for strings, colours, drawables and the device's 12/24-hour setting, then updates
 * that same view. Most timestamps are parsed with DateTools using a pattern without milliseconds,
 * while formatDate expects milliseconds. The object keeps no state between calls, and the private
 * favorite helpers are shared by the title and description adapters.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import android.content.res.Resources
import android.os.Build
import android.text.Html
import android.text.format.DateFormat
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter

import com.`is`.android.R
import com.`is`.android.data.ridesharing.RidesharingAd
import com.`is`.android.data.userjourney.model.TripKind
import com.`is`.android.data.userjourney.model.TripStatus
import com.`is`.android.domain.disruptions.Disruption
import com.`is`.android.domain.disruptions.LinesDisruption
import com.`is`.android.favorites.repository.local.db.entity.FavoritePlace.Icon
import com.`is`.android.sharedextensions.getCompatColor
import com.`is`.android.sharedextensions.getCompatDrawable
import com.`is`.android.sharedextensions.parseDate
import com.`is`.android.sharedextensions.setNullIfBlank
import com.`is`.android.sharedextensions.toString
import com.`is`.android.sharedextensions.visibleOrGone
import com.`is`.android.tools.date.DateTools
import com.`is`.android.views.disruptions.LineDisruptionLayout
import com.`is`.android.views.home.bottomsheet.adapter.HomeItem.Favorite
import com.`is`.android.views.home.bottomsheet.adapter.HomeItem.Recent
import com.`is`.android.views.home.bottomsheet.adapter.HomeItem.Ticket

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * [androidx.databinding.BindingAdapter]s used by the home bottom sheet items.
 */
object HomeDataBindingAdapters {

    /**
     * Because the when has no else branch and is used as a value, it must cover every TripKind for
     * the assignment to compile.
     */
    @BindingAdapter("homeItem_journeyType")
    @JvmStatic
    fun userJourneyType(view: TextView, tripKind: TripKind) {
        view.text = when (tripKind) {
            TripKind.ONE_WAY -> view.context.getString(R.string.tod_home_item_oneway)
            TripKind.ROUND_TRIP -> view.context.getString(R.string.tod_home_item_roundtrip)
            TripKind.MULTI_TRIP -> view.context.getString(R.string.tod_home_item_multitrip)
        }
    }


    /**
     * With requireAll = false, data binding may call this when only the date attribute is set, and
     * format then arrives as null. In that case the default date pattern resource is used instead
     * of the given pattern string.
     */
    @BindingAdapter(value = ["homeItem_journeyDepartureDate", "homeItem_dateFormat"], requireAll = false)
    @JvmStatic
    fun userJourneyDate(view: TextView, date: String, format: String? = null) {

        // The departure date and the content description both parse the same string without
        // milliseconds.
        val readableDate = if (format == null) DateTools.getReadableDateAsString(
            date,
            "yyyy-MM-dd'T'HH:mm:ssZ",
            R.string.home_user_journey_date_pattern,
            view.context
        )
        else DateTools.getReadableDateAsString(
            date,
            "yyyy-MM-dd'T'HH:mm:ssZ",
            format,
            view.context
        )
        // The content description uses its own pattern resource whether or not a custom format is
        // given, so only the visible text follows format.
        val contentDescriptionDate = DateTools.getReadableDateAsString(
            date,
            "yyyy-MM-dd'T'HH:mm:ssZ",
            R.string.tod_ride_results_journey_date_format,
            view.context
        )
        view.text = readableDate
        view.contentDescription = contentDescriptionDate
    }

    /**
     * Same as userJourneyDate with the default pattern, for layouts that set no custom format.
     */
    @BindingAdapter("homeItem_todJourneyDate")
    @JvmStatic
    fun userJourneyTodDate(view: TextView, date: String) {
        val readableDate = DateTools.getReadableDateAsString(
            date,
            "yyyy-MM-dd'T'HH:mm:ssZ",
            R.string.home_user_journey_date_pattern,
            view.context
        )
        val contentDescriptionDate = DateTools.getReadableDateAsString(
            date,
            "yyyy-MM-dd'T'HH:mm:ssZ",
            R.string.tod_ride_results_journey_date_format,
            view.context
        )
        view.text = readableDate
        view.contentDescription = contentDescriptionDate
    }

    /**
     * Both times must parse for anything to show. For example, a start formatting to 09:00 and an
     * end to 09:30 gives "09:00 - 09:30". Two ends formatting to the same text show once, and an
     * unparsable end clears the text.
     */
    @BindingAdapter(value = ["homeItem_journeyDepartureTimeStart", "homeItem_journeyDepartureTimeEnd"], requireAll = false)
    @JvmStatic
    fun userJourneyTime(view: TextView, timeStart: String, timeEnd: String) {
        // The time pattern follows the device's 24-hour preference, using one of two string
        // resources.
        val patternTime = if (DateFormat.is24HourFormat(view.context)) view.context.getString(R.string.trip_search_time_format_24_hours)
        else view.context.getString(R.string.trip_search_time_format_12_hours)
        val dateStart = DateTools.getDate(timeStart, "yyyy-MM-dd'T'HH:mm:ssZ")
        val dateEnd = DateTools.getDate(timeEnd, "yyyy-MM-dd'T'HH:mm:ssZ")
        val journeyTimeStart = dateStart?.let { DateTools.getDateAsString(it, patternTime) } ?: ""
        val journeyTimeEnd = dateEnd?.let { DateTools.getDateAsString(it, patternTime) } ?: ""
        view.text = when {
            journeyTimeStart.isNotEmpty() && journeyTimeEnd.isNotEmpty() -> {
                if (journeyTimeStart != journeyTimeEnd) "$journeyTimeStart - $journeyTimeEnd"
                else journeyTimeStart
            }
            else -> ""
        }
    }

    /**
     * Returns null when the time is missing or unparsable and Unit once the text is set.
     */
    @BindingAdapter("formatTodHour")
    @JvmStatic
    fun formatTodHour(view: TextView, time: String?): Unit? {
        val patternTime = if (DateFormat.is24HourFormat(view.context)) view.context.getString(R.string.trip_search_time_format_24_hours)
        else view.context.getString(R.string.trip_search_time_format_12_hours)
        val date = DateTools.getDate(time, "yyyy-MM-dd'T'HH:mm:ssZ")
        // When the time is null or unparsable, the text is cleared.
        view.text = ""
        return date?.let {
            view.text = DateTools.getDateAsString(it, patternTime)
        }
    }

    /**
     * A null disruption leaves the layout as it was last bound, because bindView is only called
     * for a non-null value.
     */
    @BindingAdapter("disruption")
    @JvmStatic
    fun disruption(view: LineDisruptionLayout, disruption: Disruption?) {
        if (disruption != null) {
            val linesDisruption = LinesDisruption(disruption)
            view.bindView(linesDisruption, true)
        }
    }

    /**
     * Two label resources each take one formatted argument: the hours from getHoursWithHSymbol and
     * the day as dd/MM/yyyy in the default locale. The two are joined by a space.
     */
    @BindingAdapter("homeItem_departureDate")
    @JvmStatic
    fun departureDate(view: TextView, date: Date) {
        val time =
            String.format(view.context.getString(R.string.home_journey_item_departure_time_label), DateTools.getHoursWithHSymbol(date))
        val day =
            String.format(view.context.getString(R.string.home_journey_item_departure_date_label), SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date))
        view.text = "$time $day"
    }

    /**
     * The count, a plural suffix and the label fill the resource string, which is then read as
     * HTML. For example, howMany = 2 passes "2" and "s", while howMany = 1 passes "1" and an empty
     * suffix. API 24 and above uses FROM_HTML_MODE_COMPACT, and older releases use the deprecated
     * single-argument overload.
     */
    @BindingAdapter("homeTicketName")
    @JvmStatic
    fun bindHomeTicketName(textView: AppCompatTextView, ticket: Ticket) {
        val ticketName = textView.context.getString(R.string.home_ticketing_count_display, ticket.howMany.toString(),
            if (ticket.howMany > 1) "s" else "",
            ticket.label
        )
        textView.text =
            if (Build.VERSION.SDK_INT >= 24) Html.fromHtml(ticketName, Html.FROM_HTML_MODE_COMPACT)
            else @Suppress("DEPRECATION") Html.fromHtml(ticketName)
    }

    /**
     * HOME and WORK get fixed strings, STAR prefers the POI address and falls back to the star
     * string, and any other icon keeps the favorite's own title.
     */
    @BindingAdapter("favoriteTitle")
    @JvmStatic
    fun favoriteTitle(textView: TextView, favorite: Favorite) {
        textView.text =
            when (favorite.favoriteIcon) {

                Icon.HOME -> textView.context.getString(R.string.home)
                Icon.WORK -> textView.context.getString(R.string.work)
                Icon.STAR -> getFavoriteStarTitle(favorite, textView.context.resources)
                else -> favorite.title
            }
    }

    private fun getFavoriteStarTitle(favorite: Favorite, res: Resources): String = getFavoriteAddress(favorite) ?: res.getString(R.string.star)

    /**
     * HOME and WORK, whose titles are fixed strings, show the address, and other icons show the
     * city. The view is hidden whenever the chosen text is null.
     */
    @BindingAdapter("favoriteDescription")
    @JvmStatic
    fun favoriteDescription(textView: TextView, favorite: Favorite) {
        val text = when (favorite.favoriteIcon) {
            Icon.HOME, Icon.WORK -> getFavoriteAddress(favorite)
            else -> getFavoriteCity(favorite)
        }

        textView.text = text
        textView.visibleOrGone(text != null)
    }

    private fun getFavoriteAddress(favorite: Favorite) = favorite.poi?.data?.address

    /**
     * Returns "city (postCode)" when both survive setNullIfBlank, for example "Lyon (69001)". It
     * returns the city alone when the post code resolves to null. It returns null when there is no
     * POI data or the city resolves to null.
     */
    private fun getFavoriteCity(favorite: Favorite): String? {
        val place = favorite.poi?.data ?: return null
        val city = place.city.setNullIfBlank()
        if (city != null) {
            val postCode = place.postCode.setNullIfBlank()
            return if (postCode != null) "$city ($postCode)" else city.toString()
        }
        return null
    }

    @BindingAdapter("recentTitle")
    @JvmStatic
    fun recentTitle(textView: TextView, recent: Recent) {
        textView.text = recent.title
    }

    /**
     * City "Paris" with post code "75001" gives "Paris (75001)". With no post code the suffix is
     * empty but the separating space stays, and with no city the text is set to null.
     */
    @BindingAdapter("recentDescription")
    @JvmStatic
    fun recentDescription(textView: TextView, recent: Recent) {
        // City followed by the post code in brackets, when known
        textView.text = recent.poi.data?.city?.let { city ->
            "$city ${recent.poi.data?.postCode?.let { "($it)" } ?: ""}"
        }
    }

    /**
     * Each listed status maps to a label, a colour and an optional end icon. Any status not listed
     * returns early and leaves the view's previous text, colour and icon in place.
     */
    @BindingAdapter("homeItem_tripStatus")
    @JvmStatic
    fun tripStatus(view: TextView, status: TripStatus) {
        // The third element is a nullable drawable id, so the statuses without an icon clear the
        // compound drawable below.
        val (statusLabel, statusColor, statusIcon) =
            when (status) {
                TripStatus.COMPLETED -> Triple(R.string.tod_trip_status_completed, R.color.giro_green, R.drawable.ic_checked)
                TripStatus.PLANNED -> Triple(R.string.tod_trip_status_planned, R.color.giro_green, R.drawable.ic_checked)
                TripStatus.INPROGRESS -> Triple(R.string.tod_trip_status_in_progress, R.color.black, null)
                TripStatus.INSESSION -> Triple(R.string.tod_trip_status_in_session, R.color.black, null)
                TripStatus.INVALID -> Triple(R.string.tod_trip_status_invalid, R.color.black, null)
                TripStatus.ONWAITINGLIST -> Triple(R.string.tod_trip_status_on_waiting_list, R.color.giro_orange, R.drawable.ic_alert_orange_24dp)
                TripStatus.EXPIRED -> Triple(R.string.tod_trip_status_expired, R.color.black, null)
                else -> return
            }
        view.text = view.context.getText(statusLabel)
        view.setTextColor(view.context.getCompatColor(statusColor))
        // The icon is sized to the text height, e.g. 42px text gives a 42x42 drawable. With no
        // icon, the compound drawables are reset.
        val icon = statusIcon?.let { view.context.getCompatDrawable(it) }
        icon?.setBounds(0, 0, view.textSize.toInt(), view.textSize.toInt())
        view.setCompoundDrawables(null, null, icon, null)
    }


    /**
     * Only departure decides the label: if departure is non-null the departure label shows,
     * otherwise the arrival label shows, even when arrival is also null.
     */
    @BindingAdapter("requestedTimeLabelDeparture", "requestedTimeLabelArrival")
    @JvmStatic
    fun formatRequestedTimeLabel(view: TextView, departure: String?, arrival: String?) {
        view.text = if (departure != null) view.context.getString(R.string.tod_requested_departure) else view.context.getString(R.string.tod_requested_arrival)
    }

    /**
     * The default requireAll = true means both attributes must be set on the layout for this
     * adapter to run. Departure takes priority, and arrival is formatted only when departure is
     * null.
     */
    @BindingAdapter("requestedTimeDeparture", "requestedTimeArrival")
    @JvmStatic
    fun formatRequestedTime(view: TextView, departure: String?, arrival: String?) {
        val patternTime = if (DateFormat.is24HourFormat(view.context)) view.context.getString(R.string.trip_search_time_format_24_hours)
        else view.context.getString(R.string.trip_search_time_format_12_hours)
        view.text =
            if (departure != null)
                DateTools.getDateAsString(DateTools.getDate(departure, "yyyy-MM-dd'T'HH:mm:ssZ"), patternTime)
            else
                DateTools.getDateAsString(DateTools.getDate(arrival, "yyyy-MM-dd'T'HH:mm:ssZ"), patternTime)
    }

    /**
     * One-way trips show the weekday and date of the outward minimum departure. A single calendar
     * entry shows the occurrences label followed by its weekday. Several entries list each
     * weekday, with each name followed by a space, so three days give three names and a trailing
     * space.
     */
    @BindingAdapter("ridesharingTrip_tripDays")
    @JvmStatic
    fun bindTripDays(textView: TextView, trip: RidesharingAd) {
        val tripDaysText =
            if (trip.isOneWayTrip) DateTools.getWeekDayAndDateFormatted(trip.outwardmindeparturedate)
            else {
                if (trip.calendars.size == 1) {
                    textView.context.resources.getString(R.string.widget_ridesharing_proposed_trip_occurences) + " " +
                            DateTools.getWeekDayById(trip.calendars.first().day, false)
                } else {
                    val builder = StringBuilder()
                    trip.calendars.forEach {
                        builder.append(DateTools.getWeekDayById(it.day, true))
                        builder.append(" ")
                    }
                    builder.toString()
                }
            }
        textView.text = tripDaysText
    }

    /**
     * Recurring trips take the first calendar's outward hour, so they need at least one calendar
     * entry, since first() throws on an empty list.
     */
    @BindingAdapter("ridesharingTrip_departureTime")
    @JvmStatic
    fun departureTime(view: TextView, trip: RidesharingAd) {
        view.text =
            if (trip.isOneWayTrip) DateTools.getTimeFormatted(trip.outwardmindeparturedate)
            else trip.calendars.first().outwardminhour
    }

    /**
     * One-way trips have no return, so the text is cleared. Otherwise the first calendar's return
     * hour is shown, which has the same non-empty requirement as departureTime.
     */
    @BindingAdapter("ridesharingTrip_arrivalTime")
    @JvmStatic
    fun arrivalTime(view: TextView, trip: RidesharingAd) {
        view.text =
            if (trip.isOneWayTrip) ""
            else trip.calendars.first().returnminhour
    }

    /**
     * Unlike the other adapters, this expects milliseconds in the input. A date that fails to
     * parse falls back to the current time, formatted with the given pattern.
     */
    @BindingAdapter("date", "format", requireAll = true)
    @JvmStatic
    fun formatDate(view: TextView, date: String, format: String) {
        val parsedDate = date.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSSZ") ?: Date()
        view.text = parsedDate.toString(format)
    }
}
