/*
 * Sends a scanned code to the instant service for the current network and acts on the answer. It
 * opens the next departures of a stop area or a web page, and shows a short error toast for
 * anything else. The request runs asynchronously through Retrofit, so the outcome arrives later in
 * one of the two callbacks.
 */
package com.`is`.android.domain.qrcode

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.calberio.log.Timber
import com.`is`.android.Contents
import com.`is`.android.Parameters
import com.`is`.android.R
import com.`is`.android.data.remote.request.QRCodeActionRequest
import com.`is`.android.data.remote.response.QRCodeActionResponse
import com.`is`.android.views.schedules.nextdepartures.NextDeparturesNavigationHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Asks the back end what a scanned QR code leads to: the next departures of a stop area, or a
 * web page.
 */
class QRCodeManager(private val activity: FragmentActivity) {

    fun getQRCodeAction(code: String?) {
        Contents.get().instantServicev3
            .getQRCodeAction(Parameters.getNetwork(activity), QRCodeActionRequest(code))
            .enqueue(object : Callback<QRCodeActionResponse> {
                override fun onResponse(call: Call<QRCodeActionResponse>, response: Response<QRCodeActionResponse>) {
                    val action = response.body()
                    // A failed HTTP status, an empty body and an action the app cannot open all
                    // end in the same error message.
                    if (!response.isSuccessful || action == null || !open(action)) showError()
                }

                override fun onFailure(call: Call<QRCodeActionResponse>, t: Throwable) {
                    Timber.w(t)
                    showError()
                }
            })
    }

    /** Opens what the action names; false when it names nothing this app can open. */
    private fun open(action: QRCodeActionResponse): Boolean = when {
        // Each action also needs its value, so a STOP_AREA answer with an empty id, or a URL
        // answer without a url, falls through to false.
        action.action == ACTION_STOP_AREA && !action.id.isNullOrEmpty() -> {
            NextDeparturesNavigationHelper.launchFragment(activity, stopAreaId = action.id, fromQrCode = true)
            true
        }
        action.action == ACTION_URL && !action.url.isNullOrEmpty() -> {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(action.url)))
            true
        }
        else -> false
    }

    private fun showError() {
        // The answer may arrive after the user has left the screen, so no toast is shown for an
        // activity that is finishing.
        if (!activity.isFinishing) Toast.makeText(activity, R.string.error_generic, Toast.LENGTH_SHORT).show()
    }

    companion object {
        const val ACTION_STOP_AREA = "STOP_AREA"
        const val ACTION_URL = "URL"
    }
}
