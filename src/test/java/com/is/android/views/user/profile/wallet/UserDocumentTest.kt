package com.`is`.android.views.user.profile.wallet

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import backend.AccountDocumentApi
import backend.BackendServer
import com.`is`.android.Contents
import com.`is`.android.R
import com.`is`.android.views.authentication.signInAs
import com.`is`.android.views.base.fragments.ItemPickerDialogFragment
import com.`is`.android.views.laterStart
import com.`is`.android.views.schedules.until
import com.`is`.android.views.tapMenuEntry
import com.`is`.android.views.user.profile.UserDocumentFragment
import com.`is`.android.views.user.profile.UserProfileTabFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBitmapFactory
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * From the start, Léo (no identity document sent) tops up his new wallet and asks for a transfer to his bank:
 * refused for the document, whose dialog opens the document screen; a file that is not a picture can't be read, the
 * photo he sends from it is kept by the back end, and his next transfer waits for its check.
 */
@RunWith(RobolectricTestRunner::class)
class UserDocumentTest {

    @After
    fun logOut() {
        Contents.get().userManager.setUser(null)
    }

    /** The transfer's refusal: the dialog shown once the back end answers, its message. */
    private fun UserBankingFragment.transfer(): AlertDialog {
        val shown = ShadowDialog.getLatestDialog()
        requireView().findViewById<EditText>(R.id.iban).setText("FR7630006000011234567890189")
        requireView().findViewById<EditText>(R.id.bic).setText("AGRIFRPP")
        requireView().findViewById<View>(R.id.transferButton).performClick()
        until("the transfer is answered") { ShadowDialog.getLatestDialog().let { it !== shown && it is AlertDialog && it.isShowing && it !is android.app.ProgressDialog } }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun aTransferRefusedForTheDocumentOpensItsScreenAndTheDocumentSentIsKept() {
        val base = BackendServer.start()
        val start = laterStart(base) { signInAs(base, "leo@lagune.test") }
        val main = start.get()
        main.tapMenuEntry("Léo Sable")
        val profile = main.navController.getCurrentFragment() as UserProfileTabFragment
        val pager = profile.requireView().findViewById<ViewPager>(R.id.pager)
        pager.currentItem = (0 until pager.adapter!!.count).single { pager.adapter!!.getPageTitle(it) == "WALLET" }
        shadowOf(Looper.getMainLooper()).idle()
        val wallet = profile.childFragmentManager.fragments.filterIsInstance<UserBankingFragment>().single()
        val view = wallet.requireView()
        until("the offer to create a wallet") { view.findViewById<View>(R.id.createWallet).visibility == View.VISIBLE }
        view.findViewById<View>(R.id.createWalletButton).performClick()
        until("his wallet") { view.findViewById<View>(R.id.walletView).visibility == View.VISIBLE }
        view.findViewById<View>(R.id.transferFund20).performClick()
        until("the payment page") { shadowOf(main).nextStartedActivity?.component?.className == TransferFundWebView::class.java.name }
        start.pause().resume()
        until("the amount to transfer") { view.findViewById<View>(R.id.refund).visibility == View.VISIBLE }

        val refused = wallet.transfer()
        assertEquals(main.getString(R.string.money_transfer_document_required_description), shadowOf(refused).message.toString())
        refused.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = main.navController.getCurrentFragment() as UserDocumentFragment
        val status = screen.requireView().findViewById<TextView>(R.id.document_status_title)

        // He picks a file from the gallery.
        fun pick(file: File) {
            screen.requireView().findViewById<View>(R.id.upload_button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val picker = screen.parentFragmentManager.findFragmentByTag("ItemPicker") as ItemPickerDialogFragment
            val sources = (picker.dialog as androidx.appcompat.app.AlertDialog).listView
            sources.performItemClick(null, (0 until sources.count).single { sources.getItemAtPosition(it) == main.getString(R.string.from_gallery) }, 0)
            val asked = shadowOf(main).nextStartedActivityForResult
            shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }
        // A file that is not a picture can't be read (as on a device: Robolectric's decoder would make a bitmap of any file).
        ShadowBitmapFactory.setAllowInvalidImageData(false)
        pick(File(main.cacheDir, "id.txt").apply { writeText("not a picture") })
        until("he is told") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.pick_user_photo_error) }
        assertTrue(AccountDocumentApi.documentsOf("leo@lagune.test").isEmpty())
        // He sends a photo.
        pick(File(main.cacheDir, "id.png").apply { outputStream().use { Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } })
        until("the back end keeps it") { AccountDocumentApi.documentsOf("leo@lagune.test").isNotEmpty() }
        until("the screen shows it is being checked") { status.visibility == View.VISIBLE }
        assertEquals(main.getString(R.string.user_document_pending_title), status.text.toString())
        assertEquals(View.GONE, screen.requireView().findViewById<View>(R.id.upload_button).visibility)
        val kept = AccountDocumentApi.documentsOf("leo@lagune.test").single()
        assertEquals("image/jpeg", kept["type"].asString)
        assertTrue(kept["content"].asString.isNotEmpty())

        // Back on his wallet, a transfer now waits for the check.
        main.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(main.getString(R.string.money_transfer_document_in_validation_description), shadowOf(wallet.transfer()).message.toString())
    }
}
