package com.`is`.android.views.userjourneys.navigation

import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.widget.TextView
import androidx.core.app.NotificationCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.messaging.RemoteMessage
import com.`is`.android.Contents
import com.`is`.android.R
import com.`is`.android.infrastructure.fcm.FcmListenerService
import com.`is`.android.infrastructure.services.TrackingService
import com.`is`.android.tools.mapWithoutPlayServices
import com.`is`.android.tools.markersWithoutPlayServices
import com.`is`.android.views.ridesharing.leoStartsHisRide
import com.`is`.android.views.schedules.laidOut
import com.`is`.android.views.schedules.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A ride under way is reached from its trip's waiting room (Menu > Ride-sharing, the trip, once a request is
 * accepted) and from the push about it: its screen lists the other riders, pins them on the map, and starts tracking
 * the user's position.
 */
@RunWith(RobolectricTestRunner::class)
class RideNavigationTest {

    @After
    fun logOut() {
        Contents.get().userManager.setUser(null)
    }

    /** The ride's screen, once its riders are listed: their names. */
    private fun MapNavigationActivity.riders(): List<String> {
        val list = findViewById<RecyclerView>(R.id.otherUsersPager)
        until("the ride comes in time") { (list.adapter?.itemCount ?: 0) > 0 }
        list.laidOut()
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.user_nom).text.toString() }
    }

    @Test
    fun theDriverStartsTheRideFromHisTripAndFromThePushOfItAndItIsTracked() {
        val (_, his, ride) = leoStartsHisRide()
        assertEquals(listOf("Ana M."), ride.riders())

        // Tracking starts for his trip: the service runs in the foreground, its notification back to the ride.
        val app = RuntimeEnvironment.getApplication()
        val tracking = shadowOf(app).allStartedServices.last { it.component!!.className == TrackingService::class.java.name }
        assertEquals(his, tracking.getStringExtra(TrackingService.INTENT_ID_JOURNEY))
        val service = Robolectric.buildService(TrackingService::class.java, tracking).create().startCommand(0, 1).get()
        assertTrue(service.isNavigating)
        val back = shadowOf(shadowOf(service).lastForegroundNotification.contentIntent).savedIntent
        assertEquals(MapNavigationActivity::class.java.name, back.component!!.className)

        // The map comes ready (as Play services would hand it): Ana's pick-up and drop-off, decoded from their art as on a device.
        markersWithoutPlayServices()
        val markers = mutableListOf<MarkerOptions>()
        ride.onMapReady(mapWithoutPlayServices(markers))
        val pins = markers.filter { it.title == "Ana M." }
        assertEquals(listOf(app.getString(R.string.user_navigation_support), app.getString(R.string.map_leave)), pins.map { it.snippet })
        assertTrue(pins.all { ObjectWrapper.unwrap<Any>(it.icon!!.zza()) is Bitmap })

        // Away from the ride, a push about it (another request) is notified, and its notification opens the ride again.
        ride.finish()
        val pushes = Robolectric.buildService(FcmListenerService::class.java).create().get()
        pushes.onMessageReceived(RemoteMessage("15@fcm.googleapis.com", mapOf("type" to "NEWREQUEST", "title" to "Ana M.",
            "message" to "Ana M. asks to ride with you", "userjourneyid" to his, "ridesharingtype" to "DRIVER"), null))
        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.last()
        assertEquals("Ana M.", shown.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString())
        val again = Robolectric.buildActivity(MapNavigationActivity::class.java, shadowOf(shown.contentIntent).savedIntent).setup().get()
        assertEquals(listOf("Ana M."), again.riders())
    }
}
