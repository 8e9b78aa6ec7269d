/*
 * Models the rows of a settings list as a sealed hierarchy. Each row answers three comparisons:
 * whether two items are the same row (same subtype and same id), whether their content is equal
 * (data-class equality over every constructor property, including the callbacks), and, for the two
 * switch rows only, a payload naming one change. The switch payload methods also copy the changed
 * flag into the receiver, so the old item is mutated by the comparison.
 */
package com.`is`.android.data.settings

import com.google.android.material.switchmaterial.SwitchMaterial
import com.calberio.model.core.data.transport.Modes
import com.`is`.android.sharedextensions.bundleOf

sealed class SettingsItem(open val id: String) {

    data class Header(override val id: String, val titleRes: Int) : SettingsItem(id) {
        /**
         * Identity needs both the same subtype and the same id, so a Header and a Divider sharing
         * an id are different rows.
         */
        override fun isTheSameAs(newItem: SettingsItem): Boolean = newItem is Header && newItem.id == id
        override fun hasTheSameContentAs(newItem: SettingsItem): Boolean = newItem == this
    }

    data class Divider(override val id: String) : SettingsItem(id) {
        override fun isTheSameAs(newItem: SettingsItem): Boolean = newItem is Divider && newItem.id == id
        override fun hasTheSameContentAs(newItem: SettingsItem): Boolean = newItem == this
    }

    data class Default(override val id: String, val title: String, val valueDescription: String? = null, val onClick: (Default) -> Unit) : SettingsItem(id) {
        override fun isTheSameAs(newItem: SettingsItem): Boolean = newItem is Default && newItem.id == id
        override fun hasTheSameContentAs(newItem: SettingsItem): Boolean = newItem == this
    }

    data class Value<T>(override val id: String, val title: String, val value: T, val valueDescription: String? = null, val onClick: (Value<T>) -> Unit) : SettingsItem(id) {
        /**
         * The type argument is erased at runtime, so a Value<Int> and a Value<String> with the
         * same id count as the same row.
         */
        override fun isTheSameAs(newItem: SettingsItem): Boolean = newItem is Value<*> && newItem.id == id
        override fun hasTheSameContentAs(newItem: SettingsItem): Boolean = newItem == this
    }

    /**
     * Not a list row: it bundles four Int values that Switch and SwitchValue can carry.
     */
    data class Icon(
        val icon: Int,
        val iconTint: Int,
        val background: Int,
        val backgroundTint: Int,
    )

    data class Switch(
        override val id: String,
        val icon: Icon? = null,
        val modeIcon: Modes? = null,
        val title: String,
        var checked: Boolean,
        var enabled: Boolean = true,
        val subtitle: String? = null,
        val onClick: (Switch, SwitchMaterial) -> Unit,
    ) : SettingsItem(id) {
        override fun isTheSameAs(newItem: SettingsItem): Boolean = newItem is Switch && newItem.id == id
        override fun hasTheSameContentAs(newItem: SettingsItem): Boolean = newItem == this
        /**
         * Checks the checked flag before the enabled flag and returns on the first difference. For
         * example, old(checked=false, enabled=true) against new(checked=true, enabled=false)
         * returns SWITCH_VALUE_CHANGED to true and leaves this.enabled at true.
         */
        override fun getChangePayloadFor(newItem: SettingsItem): Any? {

            if (newItem is Switch) {
                newItem.apply {
                    // Inside apply, bare checked is newItem's value and this@Switch is the
                    // receiver. Assigning it makes the receiver match newItem for this field.
                    if (checked != this@Switch.checked) {
                        this@Switch.checked = checked
                        return bundleOf(SWITCH_VALUE_CHANGED to checked)
                    }
                }
            }

            if (newItem is Switch) {
                newItem.apply {
                    if (enabled != this@Switch.enabled) {
                        this@Switch.enabled = enabled
                        return bundleOf(SWITCH_ENABLED to enabled)
                    }
                }
            }

            // Reached when newItem is not a Switch or nothing differs. It still returns a bundle,
            // never null.
            return bundleOf(NOTHING_CHANGED to null)
        }
    }

    data class SwitchValue(
        override val id: String,
        val icon: Icon? = null,
        val modeIcon: Modes? = null,
        val title: String,
        var enabled: Boolean,
        var checked: Boolean,
        val valueDescription: String? = null,
        val switchAction: (SwitchValue, SwitchMaterial) -> Unit,
        val clickAction: (SwitchValue) -> Unit,
    ) : SettingsItem(id) {
        override fun isTheSameAs(newItem: SettingsItem): Boolean = newItem is SwitchValue && newItem.id == id
        override fun hasTheSameContentAs(newItem: SettingsItem): Boolean = newItem == this
        /**
         * Same order and mutation as Switch: a checked difference hides an enabled difference in
         * the same call.
         */
        override fun getChangePayloadFor(newItem: SettingsItem): Any? {
            if (newItem is SwitchValue) {
                newItem.apply {
                    if (checked != this@SwitchValue.checked) {
                        this@SwitchValue.checked = checked
                        return bundleOf(SWITCH_VALUE_CHANGED to checked)
                    }
                }
            }

            if (newItem is SwitchValue) {
                newItem.apply {
                    if (enabled != this@SwitchValue.enabled) {
                        this@SwitchValue.enabled = enabled
                        // Reads the receiver after the copy, which now equals newItem's enabled
                        // value.
                        return bundleOf(SWITCH_ENABLED to this@SwitchValue.enabled)
                    }
                }
            }

            return bundleOf(NOTHING_CHANGED to null)
        }
    }

    /**
     * Has no payload override, so the base method returns null for it.
     */
    data class SeekBar(
        override val id: String,
        val title: String,
        val value: Int,
        val min: Int = 0,
        val max: Int = 100,
        val stepper: Int = 1,
        val suffix: String? = null,
        val trackingDone: (Int) -> Unit,
    ) : SettingsItem(id) {
        override fun isTheSameAs(newItem: SettingsItem): Boolean = newItem is SeekBar && newItem.id == id
        override fun hasTheSameContentAs(newItem: SettingsItem): Boolean = newItem == this
    }

    // Payload describing what changed between this item and newItem; null when not tracked.
    open fun getChangePayloadFor(newItem: SettingsItem): Any? = null
    abstract fun hasTheSameContentAs(newItem: SettingsItem): Boolean
    abstract fun isTheSameAs(newItem: SettingsItem): Boolean

    /**
     * Bundle keys used by the switch payloads. Only one key is present in each returned bundle.
     */
    companion object {
        const val SWITCH_VALUE_CHANGED = "SWITCH_VALUE_CHANGED"
        const val SWITCH_ENABLED = "SWITCH_ENABLED"
        const val NOTHING_CHANGED = "NOTHING_CHANGED"
    }
}
