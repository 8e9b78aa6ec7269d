/*
 * View update for a switch view that does nothing.
 */
package com.calberio.core.util.views

import android.view.View

private object SwitchNoOpViewUpdate : (View) -> Unit {
    override fun invoke(switchView: View) {}
}
