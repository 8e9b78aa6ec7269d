/*
 * Checks whether one runtime permission is granted to a context and asks an activity to request
 * it; the result arrives later in the activity's callback, matched by requestCode.
 */
package com.`is`.android.sharedextensions

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

fun Context.hasPermission(permission: String) =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

fun Context.hasNotPermission(permission: String) = !hasPermission(permission)

fun Activity.requestPermission(permission: String, requestCode: Int) =
    ActivityCompat.requestPermissions(this, arrayOf(permission), requestCode)
