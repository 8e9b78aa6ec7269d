/*
 * Wraps a Koin lookup of TTSHelper in a no-argument function, so the helper is fetched only when
 * invoked.
 */
package com.`is`.android.views.schedules.nextdepartures

import android.content.ComponentCallbacks
import com.`is`.android.helper.TTSHelper
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class TTSHelperInjection(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> DefinitionParameters)?
) : () -> TTSHelper {

    override fun invoke(): TTSHelper {
        // Each call goes to the Koin container reached through the component.
        return callbacks.getKoin().get(qualifier, function)
    }

}
