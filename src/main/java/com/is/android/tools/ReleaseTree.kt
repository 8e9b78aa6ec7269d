/*
 * Release-build Timber tree that drops verbose, debug and info messages and prints warnings,
 * errors and asserts to Logcat. Messages shorter than MAX_LOG_SIZE go out in one call; longer ones
 * are split by logMessage so no single print exceeds that size.
 */
package com.`is`.android.tools

import android.util.Log
import com.calberio.log.Timber

class ReleaseTree : Timber.Tree() {
    companion object {
        private const val MAX_LOG_SIZE = 4000
    }

    override fun isLoggable(tag: String?, priority: Int): Boolean = when (priority) {
        Log.VERBOSE, Log.DEBUG, Log.INFO -> false
        else -> true
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (isLoggable(tag, priority)) {
            if (message.length < MAX_LOG_SIZE) {
                when (priority) {
                    Log.ASSERT -> Log.wtf(tag, message)
                    else -> Log.println(priority, tag, message)
                }
                return
            }
            logMessage(priority, tag, message)
        }
    }

    // Splits long messages by line, then into chunks of at most MAX_LOG_SIZE characters
    private fun logMessage(priority: Int, tag: String?, message: String) {
        var i = 0
        val length = message.length
        while (i < length) {
            // Each pass emits one line, cut into pieces of up to 4000 characters: a 9000-character
            // line prints as 4000, 4000 and 1000. The i++ skips the newline itself.
            var newline = message.indexOf('\n', i)
            newline = if (newline != -1) newline else length
            do {
                val end = Math.min(newline, i + MAX_LOG_SIZE)
                val part = message.substring(i, end)
                when (priority) {
                    Log.ASSERT -> Log.w(tag, part)
                    else -> Log.println(priority, tag, part)
                }
                i = end
            } while (i < newline)
            i++
        }
    }
}
