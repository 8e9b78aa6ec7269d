/*
 * Builds a support email from a fragment and hands it to an email app through a mailto intent. The
 * body is assembled in a fixed order: a separator, an optional checklist text, a device-info
 * block, the user's email if one is given, and a closing separator. `getDeviceInfoForBody` is
 * called with both separator flags off, because `startCreateEmail` writes its own separators
 * around the block.
 */
package com.calberio.core.util.contact

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build

import androidx.annotation.StringRes

import com.calberio.core.R
import com.calberio.log.Timber
import com.calberio.model.core.data.user.LoggedUser
import com.ncapdevi.fragnav.NavigationFragment

/**
 * Start an intent to send an email.
 * @param checkEmailResId : The content of the checklist
 * @param address : The email's address that the message will be send to.
 * @param loggedUser : the current logged user, whose email is added to the body if present.
 * @return [Intent] executed
 */
fun NavigationFragment.startCreateEmail(@StringRes checkEmailResId: Int,
                                        address: String,
                                        loggedUser: LoggedUser? = null): Intent {
    // The empty "mailto:" URI limits handlers to email apps; the recipient is supplied separately
    // through EXTRA_EMAIL.
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
    val subject = getString(R.string.mail_object, "[" + getString(R.string.app_name) + "]")
    var body = "\n\n\n\n########################\n\n"
    // A missing checklist resource is logged and skipped, so the email is still sent without it.
    try {
        val checkEmail = context?.getString(checkEmailResId)
        if (checkEmail != null) {
            body += checkEmail
        }
    } catch (e: Resources.NotFoundException) {
        Timber.i("Check email string didn't found")
    }

    // Both flags are false so the separators written here are not repeated.
    body += getDeviceInfoForBody(false, false, requireContext())
    if (loggedUser != null) body += "\n" + getString(R.string.contact_email_user_email, loggedUser.email)
    body += "\n\n########################\n"
    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
    intent.putExtra(Intent.EXTRA_SUBJECT, subject)
    intent.putExtra(Intent.EXTRA_TEXT, body)
    startActivity(intent)
    return intent
}

// get the informations about the device
private fun getDeviceInfoForBody(beginSeparator : Boolean, endSeparator: Boolean, context: Context): String {
    val body = StringBuilder()
    if (beginSeparator) body.append("\n\n\n\n########################")
    body.append("\n\nApp Name : ")
    body.append(context.resources.getString(R.string.app_name))
    // These defaults stay if the package lookup fails, which gives "App Version :  (build 0)".
    var versionName: String? = ""
    var versionCode = 0L
    try {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        versionName = packageInfo.versionName
        // `longVersionCode` exists from API 28; older devices widen the int `versionCode` to Long.
        versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo.longVersionCode else packageInfo.versionCode.toLong()
    } catch (e: PackageManager.NameNotFoundException) {
        Timber.w(e)
    }
    body.append("\nApp Version : ").append(versionName)
    body.append(" (build ").append(versionCode).append(")")
    body.append("\nAndroid Version : ").append(Build.VERSION.RELEASE)
    body.append(" (").append(Build.VERSION.SDK_INT).append(")")
    body.append("\nAndroid Model : ").append(Build.MANUFACTURER).append("-").append(Build.MODEL)
    if (endSeparator) body.append("\n########################\n")
    return body.toString()
}
