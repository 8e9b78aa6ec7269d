/*
 * Callable singleton taking a header View; invoking it changes nothing.
 */
package com.calberio.core.util.views

import android.view.View

internal object HeaderViewInit : (@kotlin.ParameterName(name = "view") View) -> Unit {
    override fun invoke(view: View) { }
}
