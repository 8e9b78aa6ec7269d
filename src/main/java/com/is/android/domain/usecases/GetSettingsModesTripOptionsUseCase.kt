/*
 * Builds the journey-mode settings options from the current network's modes. invoke drops excluded
 * modes, reads from saved preferences which of the rest are active, and splits them into public
 * transport and other modes. createSettingModesList turns each mode into an option with its
 * enabled flag and the network operators serving it.
 */
package com.`is`.android.domain.usecases

import com.calberio.core.data.network.AppNetworkManager
import com.calberio.core.data.preferences.PreferenceModesHelper
import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.data.settings.SettingsJourneyModeOptions

class GetSettingsModesTripOptionsUseCase(private val appNetwork: AppNetworkManager) {

    /**
     * Modes listed here never appear in either settings list.
     */
    private val excludedModes = listOf(Modes.FEEDERPUBLICTRANSPORT)

    /**
     * Because this is a getter, each access reads the manager's current network rather than one
     * captured at construction.
     */
    private val network: AppNetwork get() = appNetwork.network

    operator fun invoke(): SettingsJourneyModeOptions {
        val transports = mutableListOf<SettingsJourneyModeOptions.ModeOption>()
        val mobilities = mutableListOf<SettingsJourneyModeOptions.ModeOption>()
        val activatedCaseModeList = network.modes.toMutableList()
        activatedCaseModeList.removeAll(excludedModes)
        val selectedModeList =
            PreferenceModesHelper.getActiveModes(activatedCaseModeList).toSet()
        val grouped =
            activatedCaseModeList.groupBy { it in Modes.PUBLIC_TRANSPORT_MODES }
        grouped.forEach {
            if (it.key) {
                transports += createSettingModesList(it.value, selectedModeList)
            } else {
                mobilities += createSettingModesList(it.value, selectedModeList)
            }
        }
        return SettingsJourneyModeOptions(publicModes = transports, otherModes = mobilities)
    }

    private fun createSettingModesList(
        it: List<Modes>,
        selectedModeList: Set<Modes>
    ): List<SettingsJourneyModeOptions.ModeOption> {
        return it.map { mode ->
            SettingsJourneyModeOptions.ModeOption(mode = mode,
                enabled = mode in selectedModeList,
                // an operator is listed when at least one of its modes matches
                operators = network.operators.mapNotNull { operator ->
                    operator.modes.firstOrNull { m -> m == mode || hasScooterMode(mode, m) }?.let {
                        SettingsJourneyModeOptions.Operator(id = operator.id, name = operator.name)
                    }
                })
        }
    }

    /**
     * Lets the free-floating scooter option match operators whose own mode is SCOOTER, in addition
     * to exact mode equality.
     */
    private fun hasScooterMode(
        mode: Modes,
        m: Modes
    ) = mode == Modes.FREEFLOATINGSCOOTER &&
            m.mode == "SCOOTER"
}
