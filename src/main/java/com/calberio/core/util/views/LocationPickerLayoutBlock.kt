/*
 * Sets up a text field as a read-only place picker. The constraints are connected first, then a
 * selectable background is applied. The value comes from the picker's stored place, or optionally
 * from the last known position. A debounced click opens search. Each chosen place is stored as the
 * picker's resultValue and sent to the builder's eventBlock with the field id. The view-update
 * block runs last.
 */
package com.calberio.core.util.views

import android.app.Activity
import android.content.res.TypedArray
import android.os.Build
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.LifecycleCoroutineScope
import com.google.android.material.textfield.TextInputLayout
import com.calberio.core.R
import com.calberio.core.data.view.ViewInfo
import com.calberio.core.util.Feature
import com.calberio.core.util.hasFeature
import com.calberio.core.util.location.FusedLocationClient
import com.calberio.model.core.data.place.Poi
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin

private class LocationPickerLayoutBlock(
    private val layout: TextInputLayout,
    private val builder: ViewBuilder,
    private val viewUpdateBlock: TextInputLayout.() -> Unit,
    private val connectBlock: ConstraintSetBlock,
    private val picker: ViewInfo.LocationPicker,
    private val shouldGetUserPositionByDefault: Boolean,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val activity: Activity
) : ConstraintSetBlock {
    override fun invoke(constraints: ConstraintSet, locationPickerId: Int, previousId: Int) {
        connectBlock(constraints, locationPickerId, previousId)
        val attrs = intArrayOf(R.attr.selectableItemBackground)
        // The array has one entry, so index 0 reads selectableItemBackground, and 0 is the
        // fallback if the theme lacks it.
        val ta: TypedArray = layout.context.obtainStyledAttributes(attrs)
        layout.setBackgroundResource(ta.getResourceId(0, 0))
        ta.recycle()
        layout.editText?.apply {
            val poi = picker.poi
            // A stored place wins, and the position lookup runs only when none is set and the flag
            // is true.
            if (poi != null) {
                setText(poi.name)
                val resultValue = poi.placeId
                builder.eventBlock?.invoke(picker.fieldId, resultValue)
                picker.resultValue = resultValue
            } else if (shouldGetUserPositionByDefault) {
                // Pre-fill the field with the user's last known position, if any
                lifecycleScope.launch {
                    // A null position leaves the field empty and reports nothing.
                    activity.getKoin().get<FusedLocationClient>().getLastKnownPositionWithinBounds()?.let { latLng ->
                        setText(R.string.mypos)
                        // The reported value is the placeId of a place built with an empty name
                        // and this position.
                        val resultValue = Poi("", latLng = latLng).placeId
                        builder.eventBlock?.invoke(picker.fieldId, resultValue)
                        picker.resultValue = resultValue
                    }
                }
            }
            setOnClickListenerDebounced {
                // When the Search feature is off, which is its default here, clicks do nothing.
                val hasSearchFeature = hasFeature(this@LocationPickerLayoutBlock.layout.context, Feature.Search, false)
                if (hasSearchFeature) {
                    lifecycleScope.launch {
                        val poi = Feature.Search.getPoi(activity)
                        setText(poi.name)
                        // Unlike the default-position path, a searched place is also kept in
                        // picker.poi.
                        picker.poi = poi
                        val resultValue = poi.placeId
                        builder.eventBlock?.invoke(picker.fieldId, resultValue)
                        picker.resultValue = resultValue
                    }
                }
            }
            // This setter exists from API 21, and with the two lines after it, it keeps the
            // keyboard and cursor away so the field acts only as a button.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                showSoftInputOnFocus = false
            }
            isFocusableInTouchMode = false
            isCursorVisible = false
        }
        layout.viewUpdateBlock()
    }

}
