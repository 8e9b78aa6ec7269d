/*
 * Binds a HomeItem.Disruption to its card and then resets the root's list margins each time the
 * card is bound.
 */
package com.`is`.android.views.home.bottomsheet.adapter

import androidx.recyclerview.widget.RecyclerView

import com.`is`.android.databinding.HomeBottomSheetItemDisruptionsBinding
import com.`is`.android.sharedextensions.dp2px

internal object DisruptionBinder : (HomeItem.Disruption, HomeBottomSheetItemDisruptionsBinding, MutableList<Any>) -> Unit {
    override fun invoke(item: HomeItem.Disruption, binding: HomeBottomSheetItemDisruptionsBinding, payloads: MutableList<Any>) {
        binding.data = item
        // Eight dp are converted to pixels by dp2px for the current screen density.
        val margin = binding.root.context.dp2px(8)
        // This replaces all four margins: zero at the sides and the pixel value above and below.
        // Two neighbouring disruption cards therefore sit 16 dp apart.
        binding.root.apply {
            (layoutParams as RecyclerView.LayoutParams).setMargins(0, margin, 0, margin)
        }
    }
}
