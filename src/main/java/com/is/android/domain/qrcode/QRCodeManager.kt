package com.`is`.android.domain.qrcode

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.calberio.log.Timber
import com.`is`.android.Contents
import com.`is`.android.Parameters
import com.`is`.android.data.remote.request.QRCodeActionRequest
import com.`is`.android.data.remote.response.QRCodeActionResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Asks the network what a scanned QR code of a stop or a line leads to, and opens it.
 */
class QRCodeManager(private val activity: FragmentActivity) {

    fun getQRCodeAction(code: String?) {
        if (code.isNullOrEmpty()) return
        Contents.get().instantServicev3.getQRCodeAction(Parameters.getNetwork(activity), QRCodeActionRequest(code))
            .enqueue(object : Callback<QRCodeActionResponse> {
                override fun onResponse(call: Call<QRCodeActionResponse>, response: Response<QRCodeActionResponse>) {
                    val url = response.body()?.url
                    if (response.isSuccessful && !url.isNullOrEmpty()) open(url)
                }

                override fun onFailure(call: Call<QRCodeActionResponse>, t: Throwable) {
                    Timber.w(t, "QR code %s", code)
                }
            })
    }

    private fun open(url: String) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            Timber.w(e, "Cannot open %s", url)
        }
    }
}
