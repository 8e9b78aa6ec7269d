/*
 * Singleton function value taking a View; invoke leaves the view as it is.
 */
package com.calberio.core.util.views

import android.view.View

internal object DateViewInit : (@kotlin.ParameterName(name = "it") View) -> Unit {
    override fun invoke(view: View) { }
}
