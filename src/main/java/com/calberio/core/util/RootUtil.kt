/*
 * Combines the file, process and package root checks into one verdict; || stops at the first check
 * that returns true.
 */
package com.calberio.core.util

import android.content.Context

import kotlin.jvm.JvmStatic

object RootUtil {

    @JvmStatic
   fun isDeviceRooted(context: Context) =
      checkTestKeys() ||
        checkSuperUser() ||
        checkSuProcess() ||
        checkBusyBoxInstalled(context) ||
        checkSuperSUInstalled(context)
}
