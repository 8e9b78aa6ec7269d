package com.calberio.core.util.views

import android.view.View
import com.google.android.material.switchmaterial.SwitchMaterial
import com.calberio.core.data.view.ViewInfo

/**
 * Toggles the stored switch value on each click.
 */
private class SwitchClickListener(
    private val switchMaterial: SwitchMaterial,
    private val builder: ViewBuilder,
    private val viewInfo: ViewInfo.Switch
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // The stored value is shown and reported first, then flipped for the next click.
        val resultValue = viewInfo.resultValue
        switchMaterial.isChecked = resultValue
        builder.eventBlock?.invoke(viewInfo.fieldId, resultValue)
        viewInfo.resultValue = !resultValue
    }
}
