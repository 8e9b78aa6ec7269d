/*
 * Drives the home-screen widget through broadcasts. System updates reach onUpdate, while the
 * previous, next and refresh buttons send this provider its own actions carrying the widget id.
 * Each widget's current favourite index is kept in default shared preferences under a key per
 * widget. Update draws the stop, page dots and line icon at once, then fetches next departures on
 * a coroutine and redraws with up to four rows, holding the broadcast open with goAsync until that
 * ends.
 */
package com.`is`.android.views.schedules.favoritesv2

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.RemoteViews
import androidx.preference.PreferenceManager
import com.calberio.core.util.LineIconLoader
import com.calberio.log.Timber
import com.`is`.android.R
import com.`is`.android.data.schedules.favorites.FavoriteNextDepartureRepository
import com.`is`.android.favorites.repository.FavoriteRepository
import com.`is`.android.domain.schedules.nextdepartures.NextDeparture
import com.`is`.android.favorites.repository.local.domain.IFavoriteSchedule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.koin.core.context.KoinContextHandler
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The favourite next departures home-screen widget: one favourite stop at a time (previous / next
 * buttons and page dots), its line and its next four departures, refreshed on demand.
 */
class FavoriteNextDeparturesWidgetProvider : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        appWidgetIds.forEach { update(context, appWidgetManager, it) }
    }

    override fun onReceive(context: Context, intent: Intent) {
        val widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        // Previous steps back one page, next steps forward, and refresh keeps the page and
        // redraws; any other action, including the system's update broadcasts, goes to the base
        // class.
        val step = when (intent.action) {
            ACTION_PREVIOUS -> -1
            ACTION_NEXT -> 1
            ACTION_REFRESH -> 0
            else -> return super.onReceive(context, intent)
        }
        if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) return
        val count = favorites(context).size
        // floorMod wraps both ways: with three favourites, page 0 and step -1 give 2, and page 2
        // and step 1 give 0. With no favourites the page is left as is, and the redraw shows the
        // empty view.
        if (count > 0) setPage(context, widgetId, Math.floorMod(page(context, widgetId) + step, count))
        update(context, AppWidgetManager.getInstance(context), widgetId)
    }

    private fun update(context: Context, manager: AppWidgetManager, widgetId: Int) {
        val views = RemoteViews(context.packageName, R.layout.favorite_widget)
        views.setOnClickPendingIntent(R.id.previousButton, action(context, ACTION_PREVIOUS, widgetId))
        views.setOnClickPendingIntent(R.id.nextButton, action(context, ACTION_NEXT, widgetId))
        views.setOnClickPendingIntent(R.id.refreshButton, action(context, ACTION_REFRESH, widgetId))

        val favorites = favorites(context)
        views.setViewVisibility(R.id.no_favorites_view, if (favorites.isEmpty()) View.VISIBLE else View.GONE)
        views.setViewVisibility(R.id.nextDeparturesContainer, if (favorites.isEmpty()) View.GONE else View.VISIBLE)
        if (favorites.isEmpty()) {
            manager.updateAppWidget(widgetId, views)
            return
        }
        // A stored page can point past a list that has shrunk since it was saved; clamping then
        // shows the last favourite, e.g. page 4 with three favourites shows index 2.
        val index = page(context, widgetId).coerceIn(0, favorites.size - 1)
        val favorite = favorites[index]
        views.setTextViewText(R.id.stop_name, favorite.stopArea?.name.orEmpty())
        DOTS.forEachIndexed { i, dot ->
            views.setViewVisibility(dot, if (i < favorites.size && favorites.size > 1) View.VISIBLE else View.GONE)
            views.setInt(dot, "setAlpha", if (i == index) 255 else 90)
        }
        // Without a line id no icon is loaded.
        favorite.line?.takeIf { it.id != null }?.let { line ->
            LineIconLoader.instance.loadLineIconToWidget(context, line.id, line.operatorId, line.imageTimestamp,
                parseColor(line.color, Color.DKGRAY), parseColor(line.textColor, Color.WHITE), line.getsName().orEmpty(),
                R.id.line_info_layout, views, widgetId)
        }
        views.setViewVisibility(R.id.noSchedules, View.GONE)
        // The first push shows stop, dots and line before the network answers, with the
        // no-schedules text hidden.
        manager.updateAppWidget(widgetId, views)

        // goAsync can return null, which the safe call in finally allows.
        val pending = goAsync()
        GlobalScope.launch(Dispatchers.Main) {
            try {
                // The repository call runs on the IO dispatcher; the RemoteViews are changed back
                // on the main thread.
                val response = withContext(Dispatchers.IO) {
                    KoinContextHandler.get().get<FavoriteNextDepartureRepository>().getNextDeparture(favorite)
                }
                showDepartures(context, views, departures(response))
                manager.updateAppWidget(widgetId, views)
            } catch (e: Exception) {
                Timber.w(e)
            } finally {
                // Runs whether the fetch succeeded or failed, so the broadcast always ends.
                pending?.finish()
            }
        }
    }

    private fun showDepartures(context: Context, views: RemoteViews, departures: List<NextDeparture>) {
        views.setViewVisibility(R.id.noSchedules, if (departures.isEmpty()) View.VISIBLE else View.GONE)
        // Rows beyond the departures found are hidden; the real-time icon is made invisible rather
        // than gone, so the row keeps its layout.
        ROWS.forEachIndexed { i, row ->
            val departure = departures.getOrNull(i)
            views.setViewVisibility(row.layout, if (departure == null) View.GONE else View.VISIBLE)
            departure ?: return@forEachIndexed
            views.setTextViewText(row.destination, departure.destinationdisplay.orEmpty())
            views.setTextViewText(row.time, departure.departureDate?.let { TIME.format(it) }.orEmpty())
            views.setTextViewText(row.vehicle, departure.vehiclejourneyname.orEmpty())
            views.setViewVisibility(row.realTime, if (departure.isRealtime) View.VISIBLE else View.INVISIBLE)
        }
        views.setTextViewText(R.id.refreshDateText, context.getString(R.string.widget_refreshed_at, TIME.format(java.util.Date())))
    }

    /**
     * Gathers the times of each line, of its directions and displays, and of each direct entry,
     * then keeps the earliest four by departure date; sortedBy puts null dates first.
     */
    private fun departures(response: com.`is`.android.data.remote.response.NextDeparturesResponse?): List<NextDeparture> =
        response?.stopAreas.orEmpty().flatMap { stopArea ->
            stopArea.lines.orEmpty().flatMap { line ->
                line.times.orEmpty() + line.directions.orEmpty().flatMap { it.times.orEmpty() } +
                    line.displays.orEmpty().flatMap { it.times.orEmpty() }
            } + stopArea.directs.orEmpty().flatMap { it.times.orEmpty() }
        }.sortedBy { it.departureDate }.take(ROWS.size)

    /**
     * Any failure reading favourites yields an empty list, which shows the no-favourites view.
     */
    private fun favorites(context: Context): List<IFavoriteSchedule<Any>> =
        try {
            @Suppress("UNCHECKED_CAST")
            // the favourites the app keeps (the legacy ones are moved there), read off the main thread as Room asks
            runBlocking { KoinContextHandler.get().get<FavoriteRepository>().getFavoriteSchedulesAsync() } as List<IFavoriteSchedule<Any>>
        } catch (e: Exception) {
            Timber.w(e)
            emptyList()
        }

    private fun action(context: Context, action: String, widgetId: Int): PendingIntent =
        PendingIntent.getBroadcast(context, widgetId * 10 + action.length,
            Intent(context, FavoriteNextDeparturesWidgetProvider::class.java)
                .setAction(action).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

    private fun page(context: Context, widgetId: Int) =
        PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY_PAGE + widgetId, 0)

    private fun setPage(context: Context, widgetId: Int, page: Int) =
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(KEY_PAGE + widgetId, page).apply()

    private fun parseColor(color: String?, default: Int) =
        try { Color.parseColor(if (color?.startsWith("#") == true) color else "#$color") } catch (e: Exception) { default }

    private class Row(val layout: Int, val destination: Int, val time: Int, val vehicle: Int, val realTime: Int)

    companion object {
        const val ACTION_PREVIOUS = "com.is.android.widget.PREVIOUS"
        const val ACTION_NEXT = "com.is.android.widget.NEXT"
        const val ACTION_REFRESH = "com.is.android.widget.REFRESH"
        private const val KEY_PAGE = "favorite_widget_page_"
        /**
         * Shared by every update; formats 24-hour hours and minutes in the device locale.
         */
        private val TIME = SimpleDateFormat("HH:mm", Locale.getDefault())
        private val DOTS = intArrayOf(R.id.page_dot_0, R.id.page_dot_1, R.id.page_dot_2, R.id.page_dot_3, R.id.page_dot_4)
        /**
         * Four row slots, so at most four departures are shown.
         */
        private val ROWS = listOf(
            Row(R.id.realtime_layout_1, R.id.destination_text_1, R.id.time_text_1, R.id.vehicle_journey_name_text_1, R.id.real_time_icon_1),
            Row(R.id.realtime_layout_2, R.id.destination_text_2, R.id.time_text_2, R.id.vehicle_journey_name_text_2, R.id.real_time_icon_2),
            Row(R.id.realtime_layout_3, R.id.destination_text_3, R.id.time_text_3, R.id.vehicle_journey_name_text_3, R.id.real_time_icon_3),
            Row(R.id.realtime_layout_4, R.id.destination_text_4, R.id.time_text_4, R.id.vehicle_journey_name_text_4, R.id.real_time_icon_4))

    }
}
