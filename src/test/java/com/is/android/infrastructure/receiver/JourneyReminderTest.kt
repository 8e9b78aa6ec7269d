/*
 * Tests the reminder of a favourite journey from end to end. Preferences set the server address
 * and an offset of 0 h 30 before departure. A real journey from the back end, departing in three
 * hours, is stored as the favourite "Campus". JourneyNotificationAlarm.recreateAll must then
 * schedule exactly one RTC_WAKEUP alarm 30 minutes before the journey's real start. Firing that
 * alarm's PendingIntent must post one notification whose title begins with the favourite's name.
 */
package com.`is`.android.infrastructure.receiver

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.preference.PreferenceManager
import backend.BackendServer
import com.calberio.route.loadBackEnd
import com.`is`.android.Contents
import com.`is`.android.Parameters
import com.`is`.android.data.remote.request.journey.JourneysParametersRequest
import com.`is`.android.data.remote.request.journey.JourneysParametersRequest.JourneyFromTo
import com.`is`.android.domain.favorites.journey.FavoriteJourney
import com.`is`.android.domain.favorites.journey.datasource.LegacyFavoriteJourneyManager
import com.`is`.android.tools.date.DateTools
import com.`is`.android.views.favorites.await
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date

/** A favourite journey's reminder rings the set time before its departure and shows a notification naming it. */
@RunWith(RobolectricTestRunner::class)
class JourneyReminderTest {

    @Test
    fun aFavouriteJourneysReminderRingsBeforeItsDepartureAndNotifies() {
        val app = RuntimeEnvironment.getApplication()
        // the user wants to be told half an hour before
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(Parameters.KEY_ADDRESS_IP_CUSTOM, BackendServer.start())
            .putInt("pref_journey_notification_hour", 0).putInt("pref_journey_notification_minute", 30).commit()
        loadBackEnd()
        // The departure is 3 × 3,600,000 ms = 3 hours ahead, so a reminder 30 minutes earlier is
        // still in the future.
        val request = JourneysParametersRequest.Builder().from(JourneyFromTo("SA:GARE")).to(JourneyFromTo("SA:UNIV"))
            .departureDate(Date(System.currentTimeMillis() + 3 * 3600_000)).build()
        // The synchronous execute() is a network call, so it runs on the IO dispatcher;
        // `journeys[0]` throws if the back end found no journey.
        val journey = runBlocking(Dispatchers.IO) { Contents.get().instantServicev3.getJourneys(request).execute().body()!!.journeys[0] }
        LegacyFavoriteJourneyManager.getInstance().insertAtFirstPosition(FavoriteJourney("Campus", null, journey))

        JourneyNotificationAlarm(app).recreateAll(null, null)

        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // `await` keeps asking until the lambda is non-null; singleOrNull stays null while zero
        // alarms, or more than one, are scheduled.
        val alarm = await { alarms.scheduledAlarms.singleOrNull() }
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        // The expected time is the real start minus 30 × 60,000 = 1,800,000 ms; a 10:00 start, for
        // example, gives a 09:30 alarm.
        assertEquals(DateTools.parseISO8601Date(journey.realstartdatetime)!!.time - 30 * 60_000, alarm.triggerAtTime)

        // it rings: the receiver named in the manifest shows the reminder
        alarm.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals(1, notifications.size)
        val title = notifications[0].extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString()
        // The title is passed as the failure message, so a failing run shows what the notification
        // was titled.
        assertTrue(title, title.startsWith("Campus: your journey of "))
    }
}
