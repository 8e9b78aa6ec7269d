/*
 * Describes one ridesharing menu entry: string and drawable resource ids, an optional fragment
 * class, activity class or intent to open, an optional Action, and a mutable notification count.
 */
package com.`is`.android.data.ridesharing

import android.app.Activity
import android.content.Intent
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

data class RidesharingItem(
        @StringRes val titleRes: Int,
        @DrawableRes val imgRes: Int,
        val fragmentClass: KClass<out Fragment>? = null,
        var activityClass: KClass<out Activity>? = null,
        val action: Action? = null,
        var intent: Intent? = null,
        var notificationCount: Int = 0) {

    enum class Action {
        SWITCH_FRAGMENT,
        ACTIVITY,
        LAUNCH_SEARCH
    }
}
