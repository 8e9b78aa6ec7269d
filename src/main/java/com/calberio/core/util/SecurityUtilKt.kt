/*
 * Supplies the checks behind SecurityUtil.isDeviceAllowed: emulator detection from Build
 * properties, a debuggable flag or an attached debugger, and instrumentation tools found as
 * installed packages or as frida-server in the ps output.
 */
package com.calberio.core.util

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Debug

import com.calberio.log.Timber

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

internal fun isEmulator() = isAndroidEmulator()

/**
 * Either condition alone suffices: a debuggable build is reported even when no debugger is
 * attached.
 */
internal fun isDebuggerAttachedToReleaseBuild(context: Context) =
    isApplicationDebuggable(context) || isDebuggerConnected()

internal fun isReverseEngeneeringToolInstalled(context: Context) =
    checkReverseEngineeringFrameworkInstalled(context) || isFridaProcessRunning()

private fun isAndroidEmulator(): Boolean {
    // Starts from an exact Build.PRODUCT match; each substring test below can only set the result
    // to true, never clear it. Example: BRAND "generic" together with DEVICE "generic_x86" matches
    // the last test.
    var isEmulator = listOf(
        "google_sdk",
        "sdk_google_phone_x86",
        "sdk",
        "sdk_x86",
        "vbox86p"
    ).contains(Build.PRODUCT)

    if (Build.FINGERPRINT.contains("generic")) {
        isEmulator = true
    }
    if (Build.MANUFACTURER.contains("Genymotion")) {
        isEmulator = true
    }
    if (Build.MODEL.contains("Emulator")) {
        isEmulator = true
    }
    if (Build.MODEL.contains("Android SDK built for x86")) {
        isEmulator = true
    }
    if (Build.BRAND.contains("generic") && Build.DEVICE.contains("generic")) {
        isEmulator = true
    }
    return isEmulator
}

private fun isApplicationDebuggable(context: Context): Boolean {
    val applicationInfo = context.applicationInfo
    // Infix and binds tighter than !=, so this tests whether the debuggable bit is set in the
    // flags.
    return (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
        .also { Timber.d("isApplicationDebuggable=$it") }
}

private fun isDebuggerConnected(): Boolean {
    return Debug.isDebuggerConnected()
        .also { Timber.d("debuggerConnected=$it") }
}

private fun checkReverseEngineeringFrameworkInstalled(context: Context): Boolean {
    val packageNames = arrayOf(
        "de.robv.android.xposed.installer",
        "com.saurik.substrate",
        "com.introspy.core",
        "com.introspy.config",
        "org.radare.radare2installer"
    )
    var found = false
    // Every name is checked, and any installed package sets found; absent packages are skipped
    // through NameNotFoundException.
    for (packageName in packageNames) {
        try {
            context.packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
        } catch (e: PackageManager.NameNotFoundException) {
            continue
        }
        Timber.d("Reverse engineering frameworks detected!")
        found = true
    }
    return found
}

private fun isFridaProcessRunning(): Boolean {
    return try {
        val process = Runtime.getRuntime().exec("ps")
        val reader = BufferedReader(InputStreamReader(process.inputStream))
        // Reads the output in 4096-character chunks until read returns no characters, then
        // searches the whole listing.
        val output = CharArray(4096)
        val processOutput = StringBuffer()
        var read: Int
        while (reader.read(output).also { read = it } > 0) {
            processOutput.append(output, 0, read)
        }
        reader.close()
        // Waits only after the output is fully read, so the child is not left blocked on a full
        // output pipe.
        process.waitFor()
        Timber.d(processOutput.toString())
        if (processOutput.toString().contains("frida-server")) {
            Timber.d("Frida Server process found!")
            return true
        }
        false
    } catch (e: IOException) {
        false
    } catch (e: InterruptedException) {
        false
    }
}
