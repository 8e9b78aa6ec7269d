/*
 * Runs a MaaS vehicle's unlock action from a NavigationFragment hosted in a bare activity. It then
 * waits for an AlertDialog and checks that its message says the action is reserved to MaaS
 * applications.
 */
package com.`is`.android.domain

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.calberio.model.core.data.action.Action
import com.`is`.android.R
import com.ncapdevi.fragnav.NavigationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A MaaS vehicle's unlock action, run from the screen it was tapped in, tells the user why it failed (this app is no MaaS app). */
@RunWith(RobolectricTestRunner::class)
class MaasVehicleActionsTest {

    @Test
    fun unlockingAVehicleShowsTheFailureAndWhy() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The action runs against this fragment, so the fragment must be attached first; commitNow
        // does that synchronously.
        val fragment = NavigationFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        Action.MaasUsageWebservice(Action.Type.PRIMARY, true, R.string.maas_unlock_failure_title, vehicleId = "V7", brandId = "B1")
            .onClickEventFromType(fragment)
        // Waits up to 10 s of wall time. Idling runs posted main-thread work, and the sleep lets
        // work on other threads finish. Once the deadline passes, the assert fails the test.
        val deadline = System.currentTimeMillis() + 10_000
        while (ShadowDialog.getLatestDialog() == null) {
            assertTrue("the failure shows in time", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // The text is read from the dialog's standard message view.
        assertEquals("This action is reserved to MaaS applications", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }
}
