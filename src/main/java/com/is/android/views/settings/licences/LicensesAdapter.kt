/*
 * Feeds a list of LicenseModel into a RecyclerView: each holder inflates one data-bound row, and
 * submitted lists are compared through LicenseDiff.
 */
package com.`is`.android.views.settings.licences

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.`is`.android.databinding.LicensesItemBinding

class LicensesAdapter : ListAdapter<LicenseModel, LicenseViewHolder>(LicenseDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LicenseViewHolder {
        return LicenseViewHolder(
            LicensesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: LicenseViewHolder, position: Int) {
        getItem(position)?.let(holder::bind)
    }
}
