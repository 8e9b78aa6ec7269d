package com.`is`.android.domain.network.location.line.recent

import android.content.Context
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.`is`.android.domain.network.location.line.Line

/**
 * The bus lines last opened (most recent first, at most [MAX_LINES]), kept in the default
 * preferences; the lines list shows them before a search on networks that search bus lines.
 */
class RecentLinesManager(context: Context?) {

    private val preferences = context?.let { PreferenceManager.getDefaultSharedPreferences(it) }

    val recentLines: List<Line>
        get() = preferences?.getString(KEY, null)?.let {
            Gson().fromJson<List<Line>>(it, object : TypeToken<List<Line>>() {}.type)
        } ?: emptyList()

    fun addBusLineHistory(line: Line) =
        save(listOf(line) + recentLines.filter { it.id != line.id })

    fun removeRecentLines(line: Line) = save(recentLines.filter { it.id != line.id })

    private fun save(lines: List<Line>) {
        preferences?.edit()?.putString(KEY, Gson().toJson(lines.take(MAX_LINES)))?.apply()
    }

    companion object {
        private const val KEY = "recent_bus_lines"
        private const val MAX_LINES = 10
    }
}
