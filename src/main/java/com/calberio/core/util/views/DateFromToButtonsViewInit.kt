/*
 * Callable singleton taking the from/to container View; invoking it changes nothing.
 */
package com.calberio.core.util.views

import android.view.View

internal object DateFromToButtonsViewInit : (@kotlin.ParameterName(name = "container") View) -> Unit {
    override fun invoke(container: View) { }
}
