/*
 * Supplies a TTSHelper as a no-argument function. It resolves the helper from Koin's root scope
 * rather than from any activity or fragment scope.
 */
package com.`is`.android.views.schedules.journeytimetable

import android.content.ComponentCallbacks
import com.`is`.android.helper.TTSHelper
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

// Resolves the TTSHelper from the root Koin scope.
class JourneyTimetableTabFragmentTtsHelperProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<DefinitionParameters>?
) : Function0<TTSHelper> {

    /**
     * Uses the Koin instance reachable from the given ComponentCallbacks. Whether one instance is
     * shared or a new one is built depends on how the root-scope definition is declared.
     */
    override operator fun invoke(): TTSHelper =
        callbacks.getKoin()._scopeRegistry.rootScope.get(TTSHelper::class, qualifier, parameters)
}
