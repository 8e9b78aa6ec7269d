/*
 * Binds one LicenseModel to a data-bound list row and makes its two link texts open through an
 * ACTION_VIEW intent. bind passes the model to the binding and underlines both link views by
 * OR-ing the underline flag into their current paint flags. It then attaches click listeners that
 * parse each view's displayed text as a URI. executePendingBindings runs last so the row shows the
 * new model right away and not on a later frame.
 */
package com.`is`.android.views.settings.licences

import android.content.Intent
import android.graphics.Paint.UNDERLINE_TEXT_FLAG
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.`is`.android.databinding.LicensesItemBinding

class LicenseViewHolder(private val binding: LicensesItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(license: LicenseModel) {
        binding.data = license
        binding.link.paintFlags = binding.link.paintFlags or UNDERLINE_TEXT_FLAG
        binding.licenseLink.paintFlags = binding.licenseLink.paintFlags or UNDERLINE_TEXT_FLAG

        binding.link.setOnClickListener { view ->
            ContextCompat.startActivity(
                view.context,
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(binding.link.text.toString())
                ).apply {
                    // NEW_TASK lets the intent start even when the view's context is not an
                    // Activity.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                },
                null
            )
        }
        binding.licenseLink.setOnClickListener { view ->
            ContextCompat.startActivity(
                view.context,
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(binding.licenseLink.text.toString())
                ).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                },
                null
            )
        }
        binding.executePendingBindings()
    }
}
