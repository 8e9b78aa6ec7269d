/*
 * Exposes the PreferenceModes operations as static calls for Java callers. Each one forwards to a
 * single PreferenceModes instance taken from Koin's root scope.
 */
package com.calberio.core.data.preferences

import com.calberio.model.core.data.transport.Modes
import kotlin.LazyThreadSafetyMode
import org.koin.core.KoinComponent

object PreferenceModesHelper : KoinComponent {

	/**
	 * Resolved on first use rather than when the object loads, so Koin must be started before any
	 * method here runs. NONE mode adds no locking around that first resolution.
	 */
	private val prefModes: PreferenceModes by lazy(LazyThreadSafetyMode.NONE) {
		getKoin()._scopeRegistry.rootScope.get<PreferenceModes>()
	}

	@JvmStatic
	fun getActiveModes(defaultModes: List<Modes>): List<Modes> =
		prefModes.getActiveModes(defaultModes)

	@JvmStatic
	fun setActiveModes(defaultModes: List<Modes>, activeModes: List<Modes>) =
		prefModes.setActiveModes(defaultModes, activeModes)

	@JvmStatic
	fun getExcludedModeList(): List<Modes> =
		prefModes.getExcludedModeList()

	@JvmStatic
	fun getExcludedModes(): Set<Modes> =
		prefModes.getExcludedModes()

	@JvmStatic
	fun setExcludedModes(excludedModes: List<Modes>) =
		prefModes.setExcludedModes(excludedModes)

	@JvmStatic
	fun setExcludedModes(excludedModes: Set<Modes>) =
		prefModes.setExcludedModes(excludedModes)
}
