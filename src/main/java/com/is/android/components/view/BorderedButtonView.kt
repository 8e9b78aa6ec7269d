package com.`is`.android.components.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import com.`is`.android.R

/**
 * The app's outlined button: a button with a border of its text colour.
 */
class BorderedButtonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.materialButtonOutlinedStyle
) : MaterialButton(context, attrs, defStyleAttr)
