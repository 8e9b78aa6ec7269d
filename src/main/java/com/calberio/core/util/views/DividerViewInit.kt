/*
 * Callable singleton taking a divider View; invoke leaves it unchanged.
 */
package com.calberio.core.util.views

import android.view.View

internal object DividerViewInit : (@kotlin.ParameterName(name = "dividerView") View) -> Unit {
    override fun invoke(dividerView: View) { }
}
