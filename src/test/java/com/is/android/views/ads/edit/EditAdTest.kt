/*
 * Opens a driver's ad detail from the ads tab and edits it two ways: through the detail's Edit
 * menu item and through the step-by-step editor. It then reads the ad back from the back end. Each
 * test starts signed in and takes the back end's base from laterStartSignedIn, and dailyAdsDetail
 * first brings the main activity to the chosen ad's detail. Only the comment or the price is
 * changed, so the checks also confirm that the untouched days, hours and price come back the same.
 */
package com.`is`.android.views.ads.edit

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.tabs.TabLayout
import com.`is`.android.Contents
import com.`is`.android.R
import com.`is`.android.views.MainCalbeRio
import com.`is`.android.views.ads.AdDetailFragment
import com.`is`.android.views.ads.AdListFragment
import com.`is`.android.views.ridesharing.askAs
import com.`is`.android.views.ridesharing.laterStartSignedIn
import com.`is`.android.views.ridesharing.rideSharing
import com.`is`.android.views.schedules.until
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * From the start (Menu > Ride-sharing, his ads, the daily ad), the detail's Edit shows a driver's regular ad as it
 * is, and saving keeps its days and hours and sends the new comment.
 */
@RunWith(RobolectricTestRunner::class)
class EditAdTest {

    @After
    fun logOut() {
        Contents.get().userManager.setUser(null)
    }

    /** The daily ad (AD1) as the back end keeps it (the tests of this class share the stand-in). */
    private fun dailyAd(base: String) = askAs(base, "leo@lagune.test", "InstantCore/v1/ads?ridesharingadid=AD1")["ridesharingads"].asJsonArray[0].asJsonObject

    /** Menu > Ride-sharing, his ads: the daily ad's detail (or that of the ad at [position]). */
    private fun MainCalbeRio.dailyAdsDetail(position: Int = 0) {
        val screen = rideSharing()
        findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        val ads = screen.childFragmentManager.fragments.filterIsInstance<AdListFragment>().single().listView
        // Waits for more items than position, so the item clicked next exists; an adapter that is
        // still null counts as zero.
        until("his ads are listed") { (ads.adapter?.count ?: 0) > position }
        // The row view comes from adapter.getView rather than from a laid-out child, so no measure
        // or layout pass is needed before the click.
        ads.performItemClick(ads.adapter.getView(position, null, ads), position, 0)
        until("the detail opens") { navController.getCurrentFragment() is AdDetailFragment }
        // Idling lets the detail finish setting up the toolbar menu and the buttons the tests use
        // next.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theDetailsEditShowsTheAdAndSavesTheNewComment() {
        val (base, main) = laterStartSignedIn("leo@lagune.test")
        main.dailyAdsDetail()
        // Edit is reached through the toolbar menu. The started intent is then built into
        // EditAdActivity by hand, since Robolectric does not launch it.
        main.findViewById<Toolbar>(R.id.mainInstantToolbar).menu.performIdentifierAction(R.id.action_edit_ad, 0)
        val edit = Robolectric.buildActivity(EditAdActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("8 chemin de l'Orme", edit.findViewById<TextView>(R.id.origin).text.toString())
        // The field is compared with the comment the back end holds at this moment, not with a
        // fixed text.
        assertEquals(dailyAd(base)["comment"].asString, edit.findViewById<EditText>(R.id.adCommentEditText).text.toString())

        edit.findViewById<EditText>(R.id.adCommentEditText).setText("By the harbour road")
        // Saving uses the creation form's button id, createAdButton. Its success toast is
        // ad_edited, while the stepper's is ad_edit_ad_updated.
        edit.findViewById<View>(R.id.createAdButton).performClick()
        until("the ad is saved in time (${ShadowToast.getTextOfLatestToast()})") { ShadowToast.getTextOfLatestToast() == edit.getString(R.string.ad_edited) }
        val after = dailyAd(base)
        assertEquals("By the harbour road", after["comment"].asString)
        assertEquals(listOf(1, 2, 3, 4, 5), after["calendars"].asJsonArray.map { it.asJsonObject["day"].asInt })
        // 07:30 is AD1's outward hour as AdListTest shows it in the detail, so the hours survive
        // the save unchanged.
        assertEquals("07:30", after["calendars"].asJsonArray[0].asJsonObject["outwardminhour"].asString)
    }

    @Test
    fun theDetailsStepperGoesThroughTheSchedulesAndTheOptionsAndSavesTheNewComment() {
        val (base, main) = laterStartSignedIn("leo@lagune.test")
        main.dailyAdsDetail()
        val button = main.findViewById<Button>(R.id.editStepButton)
        assertEquals("Edit the ad", button.text.toString())
        button.performClick()
        val stepper = Robolectric.buildActivity(EditAdStepperActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // a regular ad: its schedules, then its options (the road's figures asked first)
        until("the schedules step shows") { stepper.supportFragmentManager.findFragmentById(R.id.fragment) is EditRegularAdSchedulesStepFragment }
        // Nothing is changed on the schedules step; next only moves on to the options step.
        stepper.findViewById<View>(R.id.next).performClick()
        until("the options step shows") { stepper.supportFragmentManager.findFragmentById(R.id.fragment) is EditAdFinalStepFragment }
        stepper.findViewById<EditText>(R.id.comment).setText("By the ring road")
        stepper.findViewById<View>(R.id.next).performClick()
        until("the ad is saved in time (${ShadowToast.getTextOfLatestToast()})") { ShadowToast.getTextOfLatestToast() == stepper.getString(R.string.ad_edit_ad_updated) }
        val after = dailyAd(base)
        assertEquals("By the ring road", after["comment"].asString)
        assertEquals(listOf(1, 2, 3, 4, 5), after["calendars"].asJsonArray.map { it.asJsonObject["day"].asInt })
        // 200 is the price the detail shows as 2.00 €, so the stepper sent it back unchanged.
        assertEquals(200, after["price"].asInt)
    }

    @Test
    fun theStepperSavesTheSaturdayAdAsAFreeRide() {
        val (base, main) = laterStartSignedIn("leo@lagune.test")
        // Position 1 is the second ad in the list, which the final check reads back as AD2.
        main.dailyAdsDetail(1)
        main.findViewById<Button>(R.id.editStepButton).performClick()
        val stepper = Robolectric.buildActivity(EditAdStepperActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // a one-way ad: its options only (the road's figures asked first)
        until("the options step shows") { stepper.supportFragmentManager.findFragmentById(R.id.fragment) is EditAdFinalStepFragment }
        // cash unticked, then the ride made free: a free ride needs no payment mode
        val cash = stepper.findViewById<CheckBox>(R.id.cashPayment)
        assertTrue(cash.isChecked)
        // performClick, unlike setting isChecked, also runs the box's click listener, as a tap
        // would.
        cash.performClick()
        stepper.findViewById<View>(R.id.freeRide).performClick()
        stepper.findViewById<View>(R.id.next).performClick()
        until("the ad is saved in time (${ShadowToast.getTextOfLatestToast()})") { ShadowToast.getTextOfLatestToast() == stepper.getString(R.string.ad_edit_ad_updated) }
        // A free ride is stored with a price of 0.
        assertEquals(0, askAs(base, "leo@lagune.test", "InstantCore/v1/ads?ridesharingadid=AD2")["ridesharingads"].asJsonArray[0].asJsonObject["price"].asInt)
    }
}
