package com.`is`.android.domain.network.location.line.recent

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.`is`.android.domain.network.location.line.Line

/**
 * The bus lines the user opened last, newest first, kept on the device.
 */
class RecentLinesManager(context: Context) {

    private val preferences = context.applicationContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
    private val gson = Gson()

    val recentLines: List<Line>
        get() = preferences.getString(KEY_LINES, null)
            ?.let { gson.fromJson<List<Line>>(it, object : TypeToken<List<Line>>() {}.type) }
            ?: emptyList()

    /**
     * Puts the line first, once, keeping at most MAX_LINES lines.
     */
    fun addBusLineHistory(line: Line) {
        save(listOf(line) + recentLines.filter { it.id != line.id })
    }

    fun removeRecentLines(line: Line) {
        save(recentLines.filter { it.id != line.id })
    }

    private fun save(lines: List<Line>) {
        preferences.edit().putString(KEY_LINES, gson.toJson(lines.take(MAX_LINES))).apply()
    }

    companion object {
        private const val PREFERENCES = "recent_lines"
        private const val KEY_LINES = "lines"
        const val MAX_LINES = 5
    }
}
