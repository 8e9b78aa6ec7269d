package com.`is`.android.views.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.SeekBar
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.calberio.core.util.adapters.AdapterBuilder
import com.calberio.core.util.adapters.AdapterDelegateDataBuilder
import com.`is`.android.data.settings.SettingsItem
import com.`is`.android.databinding.SettingsItemDefaultBinding
import com.`is`.android.databinding.SettingsItemDividerBinding
import com.`is`.android.databinding.SettingsItemHeaderBinding
import com.`is`.android.databinding.SettingsItemSeekBarBinding
import com.`is`.android.databinding.SettingsItemSwitchBinding
import com.`is`.android.databinding.SettingsItemSwitchValueBinding
import com.`is`.android.databinding.SettingsItemValueBinding

fun settingsAdapter(context: Context): AsyncListDifferDelegationAdapter<SettingsItem> {
    val inflater = LayoutInflater.from(context)
    return AdapterBuilder<SettingsItem>().apply {
        // The same diff callback is used for all settings rows and is expected to supply the
        // Bundle payloads the switch rows read.
        diffCallback(AroundMeDiffCallback)
        withDataView(headerDelegate())
        withDataView(dividerDelegate())
        withDataView(defaultDelegate())
        withDataView(valueDelegate())
        withDataView(switchDelegate())
        withDataView(switchValueDelegate())
        withDataView(seekBarDelegate())
    }.build(inflater)
}

private fun headerDelegate() =
    AdapterDelegateDataBuilder<SettingsItem.Header, SettingsItem, SettingsItemHeaderBinding>().apply {
        bindBinding { inflater, parent -> SettingsItemHeaderBinding.inflate(inflater, parent, false) }
        whenViewMatches { it is SettingsItem.Header }
        bindLayout { item, binding, _ -> binding.setData(item) }
    }

private fun dividerDelegate() =
    AdapterDelegateDataBuilder<SettingsItem.Divider, SettingsItem, SettingsItemDividerBinding>().apply {
        bindBinding { inflater, parent -> SettingsItemDividerBinding.inflate(inflater, parent, false) }
        whenViewMatches { it is SettingsItem.Divider }
    }

private fun defaultDelegate() =
    AdapterDelegateDataBuilder<SettingsItem.Default, SettingsItem, SettingsItemDefaultBinding>().apply {
        bindBinding { inflater, parent -> SettingsItemDefaultBinding.inflate(inflater, parent, false) }
        whenViewMatches { it is SettingsItem.Default }
        bindLayout { item, binding, _ -> binding.setData(item) }
        // item() is read at click time, so the listener set once per view holder always acts on
        // the currently bound item.
        bindEvents { item, binding -> binding.root.setOnClickListener { item().onClick(item()) } }
    }

private fun valueDelegate() =
    AdapterDelegateDataBuilder<SettingsItem.Value<*>, SettingsItem, SettingsItemValueBinding>().apply {
        bindBinding { inflater, parent -> SettingsItemValueBinding.inflate(inflater, parent, false) }
        whenViewMatches { it is SettingsItem.Value<*> }
        bindLayout { item, binding, _ -> binding.setData(item) }
        bindEvents { item, binding -> binding.root.setOnClickListener { item().onClick(item()) } }
    }

private fun switchDelegate() =
    AdapterDelegateDataBuilder<SettingsItem.Switch, SettingsItem, SettingsItemSwitchBinding>().apply {
        bindBinding { inflater, parent -> SettingsItemSwitchBinding.inflate(inflater, parent, false) }
        whenViewMatches { it is SettingsItem.Switch }
        bindLayout { item, binding, payloads ->
            if (payloads.isEmpty()) {
                binding.setData(item)
                // Row clicks are what toggle the switch, so a disabled item must not accept them.
                binding.root.isClickable = item.enabled
            } else {
                // A non-empty payload means a partial rebind from the diff callback. Only the
                // first Bundle is read, and only one key is applied per bind: if both keys are
                // present, the switch value wins and the enabled state is left untouched.
                val bundle = payloads.first() as Bundle
                when {
                    bundle.containsKey("SWITCH_VALUE_CHANGED") -> binding.switchValue.isChecked = bundle.getBoolean("SWITCH_VALUE_CHANGED")
                    bundle.containsKey("SWITCH_ENABLED") -> {
                        val isEnabled = bundle.getBoolean("SWITCH_ENABLED")
                        binding.switchValue.isEnabled = isEnabled
                        // Keep the row's clickability in step with the switch, as in a full bind.
                        binding.root.isClickable = isEnabled
                    }
                }
            }
        }
        // The switch view is passed along so the action can flip or read it directly.
        bindEvents { item, binding -> binding.root.setOnClickListener { item().onClick(item(), binding.switchValue) } }
    }

private fun switchValueDelegate() =
    AdapterDelegateDataBuilder<SettingsItem.SwitchValue, SettingsItem, SettingsItemSwitchValueBinding>().apply {
        bindBinding { inflater, parent -> SettingsItemSwitchValueBinding.inflate(inflater, parent, false) }
        whenViewMatches { it is SettingsItem.SwitchValue }
        bindLayout { item, binding, payloads ->
            if (payloads.isEmpty()) {
                binding.setData(item)
            } else {
                val bundle = payloads.first() as Bundle
                when {
                    bundle.containsKey("SWITCH_VALUE_CHANGED") -> binding.switchValue.isChecked = bundle.getBoolean("SWITCH_VALUE_CHANGED")
                    // Unlike the plain switch row, only the switch is toggled here; the action
                    // area stays clickable.
                    bundle.containsKey("SWITCH_ENABLED") -> binding.switchValue.isEnabled = bundle.getBoolean("SWITCH_ENABLED")
                }
            }
        }
        // This row has two separate tap targets: the label area runs the click action, the switch
        // area runs the switch action.
        bindEvents { item, binding ->
            binding.actionClick.setOnClickListener { item().clickAction(item()) }
            binding.switchClick.setOnClickListener { item().switchAction(item(), binding.switchValue) }
        }
    }

private fun seekBarDelegate() =
    AdapterDelegateDataBuilder<SettingsItem.SeekBar, SettingsItem, SettingsItemSeekBarBinding>().apply {
        bindBinding { inflater, parent -> SettingsItemSeekBarBinding.inflate(inflater, parent, false) }
        whenViewMatches { it is SettingsItem.SeekBar }
        bindLayout { item, binding, _ ->
            binding.setData(item)
            // The bar counts steps, not raw units: with max 1000 and stepper 50 it runs 0..20, so
            // every progress value maps back as progress * stepper. A stepper of zero throws here.
            binding.seekBar.max = (item.max / item.stepper)
        }
        bindEvents { item, binding ->
            binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Convert the step index back to units; 4 steps of 50 shows 200.
                    var distance = progress * item().stepper
                    // The bar itself starts at zero, so values below min are clamped and the thumb
                    // is snapped back to the step that holds min. With min 100 and stepper 50,
                    // dragging to step 1 jumps to step 2. If min is not a multiple of stepper, the
                    // snapped step shows a value below min on the next callback, which clamps
                    // again.
                    if (distance < item().min) {
                        distance = item().min
                        seekBar.progress = distance / item().stepper
                    }
                    binding.distance.text = buildString {
                        append(distance.toString())
                        append(item().suffix)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    // NOP
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    // Report only when the drag ends, in units, so callers get one final value
                    // instead of every intermediate step.
                    item().trackingDone(seekBar.progress * item().stepper)
                }
            })
        }
    }
