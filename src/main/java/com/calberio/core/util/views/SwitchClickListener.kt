/*
 * Click handler for a switch row that toggles the Boolean kept in its ViewInfo, sets the switch to
 * it, and sends it under the field id.
 */
package com.calberio.core.util.views

import android.view.View
import com.google.android.material.switchmaterial.SwitchMaterial
import com.calberio.core.data.view.ViewInfo

private class SwitchClickListener(
    private val switchMaterial: SwitchMaterial,
    private val builder: ViewBuilder,
    private val viewInfo: ViewInfo.Switch
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The stored value is flipped first, then shown and reported.
        val resultValue = !viewInfo.resultValue
        viewInfo.resultValue = resultValue
        switchMaterial.isChecked = resultValue
        // With a null eventBlock the value is still stored and shown, just not reported.
        builder.eventBlock?.invoke(viewInfo.fieldId, resultValue)
    }
}
