/*
 * Singleton function value taking an icon View; invoke leaves it unchanged.
 */
package com.calberio.core.util.views

import android.view.View

internal object IconViewInit : (@kotlin.ParameterName(name = "view") View) -> Unit {
    override fun invoke(view: View) { }
}
