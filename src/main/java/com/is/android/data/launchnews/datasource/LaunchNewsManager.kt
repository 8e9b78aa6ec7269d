package com.`is`.android.data.launchnews.datasource

import android.content.Context
import androidx.preference.PreferenceManager
import com.`is`.android.ISApp
import com.`is`.android.data.launchnews.model.LaunchNews
import java.util.Date

/**
 * Remembers the launch news already shown, so that each is shown once.
 */
object LaunchNewsManager {

    private const val PREF_SHOWN_NEWS = "pref_launch_news_shown"

    private fun prefs(context: Context) = PreferenceManager.getDefaultSharedPreferences(context)

    private fun shown(context: Context): Set<String> = prefs(context).getStringSet(PREF_SHOWN_NEWS, null) ?: emptySet()

    /** Records that [news] was shown. */
    @JvmStatic
    fun insert(news: LaunchNews, context: Context = ISApp.appContext) {
        prefs(context).edit().putStringSet(PREF_SHOWN_NEWS, shown(context) + news.id).apply()
    }

    /** The first of [news] that is valid now and was not shown yet, or null. */
    @JvmStatic
    fun getFirstValidNews(news: List<LaunchNews>, context: Context = ISApp.appContext, now: Date = Date()): LaunchNews? {
        val shown = shown(context)
        return news.firstOrNull { it.id !in shown && it.isValidAt(now) }
    }
}
