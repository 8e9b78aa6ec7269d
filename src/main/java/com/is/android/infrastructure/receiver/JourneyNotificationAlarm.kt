/*
 * Schedules one alarm for each favorite journey, which broadcasts to
 * JourneyNotificationBroadcastReceiver a configurable lead time before the journey's start. The
 * public methods do their work on GlobalScope coroutines. setAlarm fills a copy of the template
 * intent with display extras and wraps it in a PendingIntent whose request code comes from the
 * favorite's name. The remove methods rebuild a PendingIntent with the same request code and
 * template intent so AlarmManager can find and cancel the scheduled alarm. The lead time comes
 * from arguments or shared preferences, and defaults to 0 h 10 min.
 */
package com.`is`.android.infrastructure.receiver

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.preference.PreferenceManager
import com.calberio.log.Timber
import com.`is`.android.R
import com.`is`.android.domain.favorites.journey.FavoriteJourney
import com.`is`.android.domain.favorites.journey.datasource.LegacyFavoriteJourneyManager
import com.`is`.android.tools.date.DateFormatInterface
import com.`is`.android.tools.date.DateTools
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.sign
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class JourneyNotificationAlarm(val context: Context) {

    private val alarmManager by lazy { context.getSystemService(Context.ALARM_SERVICE) as AlarmManager }
    /**
     * A template that only names the receiver and never gets extras itself; PendingIntent matching
     * ignores extras, which is why cancelling with it works.
     */
    private val intent by lazy { Intent(context, JourneyNotificationBroadcastReceiver::class.java) }

    fun recreateAll(hours: Int?, minutes: Int?) {
        GlobalScope.launch {
            val prefs = PreferenceManager.getDefaultSharedPreferences(context)

            // Null arguments fall back to the stored preference, so recreateAll(null, null) uses
            // the same lead time as addOne.
            val alarmHours = hours ?: prefs.getInt("pref_journey_notification_hour", 0)
            val alarmMinutes = minutes ?: prefs.getInt("pref_journey_notification_minute", 10)

            LegacyFavoriteJourneyManager.getInstance().all.forEach { fav ->
                val startDate = (
                    DateTools.parseISO8601Date(fav.journey.realstartdatetime)
                        ?: Date()
                    ).time
                // Example: start 18:00 with 0 h and 10 min gives 0 + 600,000 ms earlier, so the
                // alarm rings at 17:50.
                val timeToRing = startDate - (alarmHours * 3600000 + alarmMinutes * 60000)
                // Alarms whose ring time has already passed are skipped here. With an unparsable
                // start, Date() makes timeToRing at most now, so those are skipped too.
                if (System.currentTimeMillis() < timeToRing) setAlarm(
                    fav,
                    alarmHours,
                    alarmMinutes
                )
            }
        }
    }

    fun addOne(fav: FavoriteJourney) {
        GlobalScope.launch {
            val prefs = PreferenceManager.getDefaultSharedPreferences(context)

            setAlarm(
                fav,
                prefs.getInt("pref_journey_notification_hour", 0),
                prefs.getInt("pref_journey_notification_minute", 10)
            )
        }
    }

    private fun setAlarm(fav: FavoriteJourney, hours: Int, minutes: Int) {
        val startDate =
            DateTools.parseISO8601Date(fav.journey.realstartdatetime)
                ?: run {
                    Timber.w(Exception("New Fav alarm [${fav.name}] has no starting date"))
                    return
                }
        // Only a start in the past is rejected; addOne can therefore set a ring time already
        // passed, which AlarmManager delivers right away.
        if (startDate.time < System.currentTimeMillis()) return
        val timeToRing = startDate.time - (hours * 3600000 + minutes * 60000)
        // Each alarm gets its own copy of the shared Intent, and its extras are filled in before
        // each PendingIntent is built.
        val alarmIntent = Intent(intent)
        addJourneyNotificationInfo(alarmIntent, fav)

        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with this request
        // code. Setting an alarm with it again replaces the earlier alarm rather than adding a
        // second one.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            getJourneyIdFromName(fav.name),
            alarmIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        // From API 23, setExactAndAllowWhileIdle also fires in Doze; from API 19, setExact keeps
        // exact timing; older versions use set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) alarmManager.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            timeToRing,
            pendingIntent
        )
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) alarmManager.setExact(
            AlarmManager.RTC_WAKEUP,
            timeToRing,
            pendingIntent
        )
        else alarmManager.set(
            AlarmManager.RTC_WAKEUP,
            timeToRing,
            pendingIntent
        )
    }

    fun removeAll() {
        GlobalScope.launch {
            LegacyFavoriteJourneyManager.getInstance().all.forEach { fav ->
                val pendingIntent = PendingIntent.getBroadcast(
                    context,
                    getJourneyIdFromName(fav.name),
                    intent,
                    PendingIntent.FLAG_CANCEL_CURRENT
                )
                alarmManager.cancel(pendingIntent)
            }
        }
    }

    fun removeOne(name: String) {
        GlobalScope.launch {
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                getJourneyIdFromName(name),
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT
            )
            alarmManager.cancel(pendingIntent)
        }
    }

    private fun addJourneyNotificationInfo(intent: Intent, fav: FavoriteJourney) {
        // setAlarm calls this only after the start date has parsed, so the repeated parsing below
        // works on the same valid date.
        intent.putExtra(NAME, fav.name)

        val dateTime = SimpleDateFormat("dd/MM", Locale.getDefault()).format(
            DateTools.parseISO8601Date(fav.journey.realstartdatetime)
        )

        // Fills the %name% and %date% placeholders of the title string; the date is formatted as
        // dd/MM in the default locale.
        intent.putExtra(
            TITLE,
            context.getString(R.string.notifications_journey_alarm_title).replace("%name%", fav.name)
                .replace(
                    "%date%",
                    dateTime
                )
        )
        // The departure hour is inserted into the departure label, followed by " - " and the
        // origin address, or nothing if there is no origin.
        intent.putExtra(
            START_ADDRESS,
            String.format(
                context.getString(R.string.results_v2_departure_label),
                DateTools.getHours(DateTools.parseISO8601Date(fav.journey.realstartdatetime))
            ) + " - " + (fav.journey.from?.addressString ?: "")
        )
        // The arrival time is read through DateTools.getDate using the journey as its
        // DateFormatInterface, then formatted like the departure line.
        intent.putExtra(
            END_ADDRESS,
            String.format(
                context.getString(R.string.results_v2_arrival_label),
                DateTools.getHours(
                    DateTools.getDate(fav.journey.arrivaldatetime, fav.journey as DateFormatInterface)
                )
            ) + " - " + (fav.journey.to?.addressString ?: "")
        )
    }

    companion object {
        /**
         * Keys for the extras put on each alarm intent.
         */
        const val NAME = "journey_notification_name"
        const val TITLE = "journey_notification_title"
        const val START_ADDRESS = "journey_notification_start_address"
        const val END_ADDRESS = "journey_notification_end_address"

        // Non-negative request code derived from the favorite's name
        internal fun getJourneyIdFromName(name: String) = with(name.hashCode()) {
            // Int.sign is -1 for negative hashes, so a hash of -5 becomes request code 5.
            if (sign == -1) -this else this
        }
    }
}
