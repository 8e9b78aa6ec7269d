package com.`is`.android.views.user.profile

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The other rider shown at the head of a trip's action dialog (userjourney_action_dialog).
 */
class UserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs)
