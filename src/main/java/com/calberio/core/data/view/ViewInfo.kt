/*
 * Describes the elements of a form as a sealed hierarchy. A Section holds a list of other
 * elements, so sections can nest. Most input kinds carry a mutable resultValue for the user's
 * entry beside fixed display settings. Field-backed kinds expose a fieldId through FieldHolder,
 * and the three text-like kinds share IEditText so they can be handled through one type.
 */
package com.calberio.core.data.view

import com.calberio.model.core.data.place.Poi

sealed class ViewInfo {

    /**
     * Implemented by Switch, Stepper, CheckBox, the text-like kinds and both nested date field
     * classes, so code can read a field id without knowing the concrete kind.
     */
    interface FieldHolder {
        val fieldId: String
    }

    /**
     * data is a var, so a section's children can be replaced after it is built. Because it is
     * typed as ViewInfo, a child may itself be another Section.
     */
    data class Section(
        val header: String? = null,
        val hasFooter: Boolean = true,
        var data: List<ViewInfo>
    ) : ViewInfo()

    data class Switch(
        var resultValue: Boolean = false,
        val text: String,
        val enabled: Boolean = true,
        override val fieldId: String
    ) : ViewInfo(), FieldHolder

    /**
     * Button has a resultValue but, unlike Switch, does not implement FieldHolder, so it carries
     * no fieldId.
     */
    data class Button(
        var resultValue: String? = null,
        val text: String,
        val enabled: Boolean = true,
        val checked: Boolean = false
    ) : ViewInfo()

    data class DateFromTo(
        val from: Date,
        val to: Date
    ) : ViewInfo() {
        /**
         * This nested Date is not a ViewInfo. Only the DateFromTo pair sits in a list, while each
         * end keeps its own fieldId, resultValue and minValue.
         */
        data class Date(
            var resultValue: java.util.Date,
            val enabled: Boolean = true,
            val placeholder: String? = null,
            val minValue: java.util.Date,
            val delta: Int = 0,
            override val fieldId: String
        ) : FieldHolder
    }

    data class Date(
        val date: DateField
    ) : ViewInfo() {

        /**
         * Although toString prints the same text as DateFromTo.Date, the generated equals only
         * matches another DateField. Two objects of the two types with equal values therefore
         * still compare unequal.
         */
        data class DateField(
            var resultValue: java.util.Date,
            val enabled: Boolean = true,
            val placeholder: String? = null,
            val minValue: java.util.Date,
            val delta: Int = 0,
            override val fieldId: String
        ) : FieldHolder {
            // Printed under the same name as the other date field type
            override fun toString(): String =
                "Date(resultValue=$resultValue, enabled=$enabled, placeholder=$placeholder, minValue=$minValue, delta=$delta, fieldId=$fieldId)"
        }
    }

    /**
     * With the defaults, the range is 0 to 5 and resultValue starts at the lower bound, 0.
     */
    data class Stepper(
        var resultValue: Int = 0,
        val text: String,
        val enabled: Boolean = true,
        val minValue: Int = 0,
        val maxValue: Int = 5,
        override val fieldId: String
    ) : ViewInfo(), FieldHolder

    data class CheckBox(
        override val fieldId: String,
        val text: String,
        val checked: Boolean = false
    ) : ViewInfo(), FieldHolder

    data class OperatorIcon(val logo: String, val name: String) : ViewInfo()

    /**
     * IEditText uses a nullable String for resultValue, while Switch and Stepper use non-null
     * Boolean and Int.
     */
    interface IEditText {
        var resultValue: String?
        val hint: String?
        val placeholder: String?
        val value: String?
        val icon: Int?
        val fieldId: String
        val inputType: String?
    }

    data class TextInput(
        override var resultValue: String? = null,
        override val hint: String? = null,
        override val placeholder: String? = null,
        override val value: String? = null,
        override val icon: Int? = null,
        override val fieldId: String,
        override val inputType: String? = null
    ) : ViewInfo(), IEditText, FieldHolder

    data class Text(
        override var resultValue: String? = null,
        override val hint: String? = null,
        override val placeholder: String? = null,
        override val value: String? = null,
        override val icon: Int? = null,
        override val fieldId: String,
        override val inputType: String? = null
    ) : ViewInfo(), IEditText, FieldHolder

    /**
     * This is the text-like kind with a second mutable value: poi, which starts null and can hold
     * a chosen place.
     */
    data class LocationPicker(
        override var resultValue: String? = null,
        override val hint: String? = null,
        override val placeholder: String? = null,
        override val value: String? = null,
        override val icon: Int? = null,
        override val fieldId: String,
        override val inputType: String? = null,
        var poi: Poi? = null,
    ) : ViewInfo(), IEditText, FieldHolder
}
