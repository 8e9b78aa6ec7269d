package com.`is`.android.views.settings

import androidx.recyclerview.widget.DiffUtil
import com.`is`.android.data.settings.SettingsItem

/**
 * Callback used to compute diff of two SettingsItem; switch rows hand their change as a payload.
 */
internal object AroundMeDiffCallback : DiffUtil.ItemCallback<SettingsItem>() {
    override fun areItemsTheSame(oldItem: SettingsItem, newItem: SettingsItem) =
        oldItem.isTheSameAs(newItem)

    override fun areContentsTheSame(oldItem: SettingsItem, newItem: SettingsItem) =
        oldItem.hasTheSameContentAs(newItem)

    override fun getChangePayload(oldItem: SettingsItem, newItem: SettingsItem): Any? =
        oldItem.getChangePayloadFor(newItem)
}
