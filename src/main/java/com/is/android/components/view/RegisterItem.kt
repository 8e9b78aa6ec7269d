/*
 * Builds, in code, a TextInputLayout around a TextInputEditText and takes the input type and the
 * hint from the XML attributes. A watcher calls showError after every edit, and showError checks
 * displayError and isValid, so the shown error follows the text as the user types.
 */
package com.`is`.android.components.view

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.`is`.android.tools.FormTools

/**
 * A field of the account forms. Its input type (android:inputType) gives its rule: an e-mail, a
 * phone number, a password, or else any text that is not empty. Once [setDisplayError] is on, the
 * error message shows while the value breaks the rule.
 */
class RegisterItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val layout = TextInputLayout(context)
    private val editText = TextInputEditText(layout.context)
    /**
     * Null until setErrorMessage is called; while it is null, an invalid value shows no error text
     * even with displayError on.
     */
    private var errorMessage: String? = null
    private var displayError = false

    init {
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.inputType, android.R.attr.hint))
        // With no android:inputType the field is plain text, so isValid applies the non-empty
        // rule.
        editText.inputType = a.getInt(0, InputType.TYPE_CLASS_TEXT)
        layout.hint = a.getText(1)
        a.recycle()
        layout.addView(editText, android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(layout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = showError()
        })
    }

    /**
     * Never null: a missing editable gives an empty string.
     */
    fun getText(): String = editText.text?.toString().orEmpty()

    fun isEmpty(): Boolean = getText().isEmpty()

    fun isValid(): Boolean {
        val type = editText.inputType
        // Phone fields are tested on the class bits, since they carry no variation. The other
        // rules compare the variation alone: for example, text password input 0x81 masks to 0x80,
        // the password variation.
        val variation = type and InputType.TYPE_MASK_VARIATION
        return when {
            type and InputType.TYPE_MASK_CLASS == InputType.TYPE_CLASS_PHONE -> FormTools.isPhoneValid(getText())
            variation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS -> FormTools.isEmailValid(getText())
            variation == InputType.TYPE_TEXT_VARIATION_PASSWORD || variation == InputType.TYPE_NUMBER_VARIATION_PASSWORD ->
                FormTools.isPasswordValid(getText())
            else -> !isEmpty()
        }
    }

    /**
     * Adds a listener beside the internal one rather than replacing it; each call adds one more.
     */
    fun setWatcher(watcher: TextWatcher) = editText.addTextChangedListener(watcher)

    /**
     * Refreshes the error at once, so turning it on after the user has typed shows the error
     * without waiting for another edit.
     */
    fun setDisplayError(displayError: Boolean) {
        this.displayError = displayError
        showError()
    }

    fun setErrorMessage(@StringRes message: Int) {
        errorMessage = context.getString(message)
    }

    fun setHint(@StringRes hint: Int) {
        layout.hint = context.getString(hint)
    }

    /**
     * Changes the rule isValid applies, but the shown error is not updated until the next edit or
     * setDisplayError.
     */
    fun setInputType(inputType: Int) {
        editText.inputType = inputType
    }

    private fun showError() {
        layout.error = if (displayError && !isValid()) errorMessage else null
    }
}
