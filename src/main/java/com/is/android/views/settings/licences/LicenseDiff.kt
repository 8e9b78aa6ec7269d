package com.`is`.android.views.settings.licences

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows of the licences list: one row per library title; a row changes when any of its texts does.
 */
object LicenseDiff : DiffUtil.ItemCallback<LicenseModel>() {
    override fun areItemsTheSame(oldItem: LicenseModel, newItem: LicenseModel) = oldItem.title == newItem.title
    override fun areContentsTheSame(oldItem: LicenseModel, newItem: LicenseModel) = oldItem == newItem
}
