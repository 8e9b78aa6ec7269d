/*
 * Checks location permissions from an Activity or a Fragment and, when something is missing,
 * either requests it at once or first shows a message dialog. Each checkLocationPermission returns
 * true only when fine location is granted and background location is either not needed or already
 * granted. In every other case it starts a prompt and returns false, so the caller has to check
 * again once the permission result arrives. The Fragment versions follow the same steps as the
 * Activity ones but make their requests and settings launches through the fragment.
 */
package com.calberio.core.util.location

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.`is`.android.sharedextensions.alert

private fun Context.hasPermission(permission: String): Boolean =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

fun Activity.checkLocationPermission(
    message: String,
    showAppSetting: Boolean = false,
    needsBackgroundLocation: Boolean = false
):Boolean {
    val hasLocationPermission =
        hasPermission(ACCESS_FINE_LOCATION)

    // Despite its name, this is true when background access is required, the device runs Android
    // 10 or later, and that permission is not yet granted. Below Android 10 it is always false, so
    // background access is never requested there.
    val hasBackgroundLocationPermission = if (needsBackgroundLocation && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        !hasPermission(ACCESS_BACKGROUND_LOCATION)
    } else false

    // Only the permissions that are missing go into the request array. Example: if fine location
    // is granted and background access is not required, no branch matches, so else returns true
    // with no prompt.
    return when {
        hasLocationPermission && hasBackgroundLocationPermission -> {
            shouldShowRationale(
                arrayOf(ACCESS_BACKGROUND_LOCATION),
                message,
                showAppSetting
            )
            false
        }
        !hasLocationPermission && hasBackgroundLocationPermission -> {
            shouldShowRationale(
                arrayOf(ACCESS_FINE_LOCATION, ACCESS_BACKGROUND_LOCATION),
                message,
                showAppSetting
            )
            false
        }
        !hasLocationPermission && !hasBackgroundLocationPermission -> {
            shouldShowRationale(
                arrayOf(ACCESS_FINE_LOCATION),
                message,
                showAppSetting
            )
            false
        }
        else -> true
    }
}

/**
 * Whether the rationale dialog appears depends only on the fine location rationale flag, whatever
 * permissions are in the array. Otherwise the system request dialog opens at once with the shared
 * request code.
 */
private fun Activity.shouldShowRationale(
    permissions: Array<String>,
    message: String,
    showAppSetting: Boolean = false
) =
    if (ActivityCompat.shouldShowRequestPermissionRationale(
            this,
            ACCESS_FINE_LOCATION
        )
    ) {
        showRationale(permissions, message, showAppSetting)
    } else {
        ActivityCompat.requestPermissions(
            this,
            permissions,
            FusedLocationClient.REQUEST_CODE_PERMISSION
        )
    }

private fun Activity.showRationale(
    permissions: Array<String>,
    message: String,
    showAppSetting: Boolean
) = alert {
    setMessage(message)
    // The button either opens this app's system settings page, when showAppSetting is set, or
    // makes the runtime request again with the same permissions.
    positiveButton(getString(android.R.string.ok).toLowerCase()) {
        if (showAppSetting) {
            val intent =
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri: Uri =
                Uri.fromParts("package", packageName, null)
            intent.data = uri
            startActivityForResult(
                intent,
                15
            )
        } else {
            ActivityCompat.requestPermissions(
                this@showRationale,
                permissions,
                FusedLocationClient.REQUEST_CODE_PERMISSION
            )
        }
    }
    // The dialog is made non-cancelable, so it is left through its button.
    setCancelable(false)
}.show()


fun Fragment.checkLocationPermission(
    message: String,
    showAppSetting: Boolean = false,
    needsBackgroundLocation: Boolean = false
): Boolean {

    // A fragment with no context can neither check nor request anything, so it returns false
    // without a prompt.
    val context = context ?: return false

    val hasLocationPermission =
        context.hasPermission(ACCESS_FINE_LOCATION)

    val hasBackgroundLocationPermission = if (needsBackgroundLocation && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        !context.hasPermission(ACCESS_BACKGROUND_LOCATION)
    } else false

    // These are the same three missing-permission cases as in the Activity version. Every branch
    // that starts a prompt falls through to return false.
    when {
        hasLocationPermission && hasBackgroundLocationPermission -> {
            shouldShowRationale(
                arrayOf(ACCESS_BACKGROUND_LOCATION),
                message,
                showAppSetting
            )
        }
        !hasLocationPermission && hasBackgroundLocationPermission -> {
            shouldShowRationale(
                arrayOf(ACCESS_FINE_LOCATION, ACCESS_BACKGROUND_LOCATION),
                message,
                showAppSetting
            )
        }
        !hasLocationPermission && !hasBackgroundLocationPermission -> {
            shouldShowRationale(
                arrayOf(ACCESS_FINE_LOCATION),
                message,
                showAppSetting
            )
        }
        else -> return true
    }
    return false
}

private fun Fragment.shouldShowRationale(
    permissions: Array<String>,
    message: String,
    showAppSetting: Boolean = false
) =
    if (shouldShowRequestPermissionRationale(
            ACCESS_FINE_LOCATION
        )
    ) {
        showRationale(permissions, message, showAppSetting)
    } else {
        requestPermissions(
            permissions,
            FusedLocationClient.REQUEST_CODE_PERMISSION
        )
    }

private fun Fragment.showRationale(
    permissions: Array<String>,
    message: String,
    showAppSetting: Boolean
) = activity?.alert {
    setMessage(message)
    positiveButton(getString(android.R.string.ok).toLowerCase()) {

        if (showAppSetting) {
            val intent =
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri: Uri =
                Uri.fromParts("package", context?.packageName, null)
            intent.data = uri
            startActivityForResult(
                intent,
                15
            )
        } else  requestPermissions(permissions, FusedLocationClient.REQUEST_CODE_PERMISSION)
    }
    setCancelable(false)
}?.show()
