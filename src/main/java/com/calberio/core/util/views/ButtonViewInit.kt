/*
 * Singleton function value taking a MaterialButton; invoking it leaves the button unchanged.
 */
package com.calberio.core.util.views

import com.google.android.material.button.MaterialButton

internal object ButtonViewInit : (@kotlin.ParameterName(name = "buttonView") MaterialButton) -> Unit {
    override fun invoke(buttonView: MaterialButton) { }
}
