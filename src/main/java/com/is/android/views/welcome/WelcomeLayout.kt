package com.`is`.android.views.welcome

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.`is`.android.R

/**
 * The brand's welcome above the login buttons: picture, application name and welcome text.
 */
class WelcomeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    init {
        inflate(context, R.layout.welcome_layout, this)
    }

    fun build(resources: WelcomeResources?) {
        resources?.image?.let { findViewById<AppCompatImageView>(R.id.image).setImageResource(it) }
        resources?.label?.let { findViewById<AppCompatTextView>(R.id.welcome_label).setText(it) }
    }
}
