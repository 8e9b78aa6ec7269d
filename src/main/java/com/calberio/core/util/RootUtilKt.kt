/*
 * Holds the individual root checks that RootUtil combines: the build tags, known su and Superuser
 * paths, a which lookup for su, and installed packages of known root tools.
 */
package com.calberio.core.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import com.calberio.log.Timber

import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

internal fun checkTestKeys() = Build.TAGS.contains("test-keys")

/**
 * Returns true at the first listed path that exists and skips the remaining paths.
 */
internal fun checkSuperUser(): Boolean {
    val paths = arrayOf(
        "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
        "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
        "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"
    )
    for (path in paths) {
        if (File(path).exists()) {
            Timber.d("Device Rooted! Superuser detected")
            return true
        }
    }
    return false
}

internal fun checkSuProcess(): Boolean {
    var process: Process? = null
    return try {
        // which prints a path only when it finds su, so any first output line counts as a hit; any
        // Throwable, including a missing which binary, yields false.
        process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
        val bufferedReader = BufferedReader(InputStreamReader(process.inputStream))
        if (bufferedReader.readLine() != null) {
            Timber.d("Device Rooted! Su process running detected")
            true
        } else false
    } catch (t: Throwable) {
        false
    } finally {
        // The child process is destroyed in every case, including on return and on exception.
        process?.destroy()
    }
}

internal fun checkBusyBoxInstalled(context: Context): Boolean {
    return try {
        // getPackageInfo throws NameNotFoundException for an absent package, so reaching the next
        // line means the package is installed.
        context.packageManager.getPackageInfo("stericson.busybox", PackageManager.GET_ACTIVITIES)
        Timber.d("Device Rooted! Busy Box installed detected")
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

internal fun checkSuperSUInstalled(context: Context): Boolean {
    val packageNames = arrayOf(
        "eu.chainfire.supersu",
        "com.bitcubate.android.su.installer",
        "com.noshufou.android.su",
        "com.koushikdutta.superuser"
    )
    var found = false
    // The loop checks every name even after a hit; found stays true once it is set.
    for (packageName in packageNames) {
        try {
            context.packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            Timber.d("Device Rooted! Super SU installed detected")
        } catch (e: PackageManager.NameNotFoundException) {
            continue
        }
        found = true
    }
    return found
}
