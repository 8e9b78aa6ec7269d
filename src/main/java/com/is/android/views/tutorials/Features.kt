package com.`is`.android.views.tutorials

import android.content.Context
import androidx.preference.PreferenceManager

/**
 * Which features the user has not been shown yet; a feature is new until it is marked seen.
 */
object Features {
    private const val PREFIX = "new_feature_"

    fun isNewFeature(context: Context, feature: String): Boolean =
        PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREFIX + feature, true)

    fun setNewFeature(context: Context, feature: String, isNew: Boolean) =
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(PREFIX + feature, isNew).apply()
}
