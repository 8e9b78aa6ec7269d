/*
 * Stores the user's transport mode choice in SharedPreferences as a set of excluded mode names,
 * not active ones. Active modes are derived by removing that set from a caller-supplied default
 * list.
 */
package com.calberio.core.data.preferences

import android.content.SharedPreferences
import com.calberio.log.Timber
import com.calberio.model.core.data.transport.Modes

class PreferenceModes(private val prefs: SharedPreferences) {
	fun getActiveModes(defaultModes: List<Modes>): List<Modes> {
		// Example: defaults [A, B, C] with excluded {B} gives [A, C]. Duplicate defaults collapse
		// through toSet.
		return (defaultModes.toSet() - getExcludedModes()).toList()
	}

	fun setActiveModes(defaultModes: List<Modes>, activeModes: List<Modes>) {
		setExcludedModes(defaultModes - activeModes)
	}

	fun getExcludedModeList(): List<Modes> {
		return getExcludedModes().toList()
	}

	fun getExcludedModes(): Set<Modes> {
		val excludedModes = getExcludedStringModes().mapNotNull {
			try {
				// A stored name that no longer matches a Modes constant is logged and dropped
				// rather than failing the read.
				Modes.valueOf(it)
			} catch (t: Throwable) {
				Timber.w(t)
				null
			}
		}.toSet()
		Timber.d("Currently excluded Modes : $excludedModes")
		return excludedModes
	}

	fun getExcludedStringModes(): Set<String> {
		// The `!!` relies on the non-null default: an absent key returns the empty set.
		return prefs.getStringSet(PREF_EXCLUDED_MODES, setOf())!!
	}

	fun setExcludedModes(excludedModes: List<Modes>) {
		setExcludedModes(excludedModes.toSet())
	}

	fun setExcludedModes(excludedModes: Set<Modes>) {
		Timber.d("Saving excluded Modes : $excludedModes")
		prefs.edit().apply {
			putStringSet(PREF_EXCLUDED_MODES, excludedModes.map { it.toString() }.toSet())
			apply()
		}
	}
}
