package com.`is`.android.views.user.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.`is`.android.databinding.UserVehiculeUpdateViewBinding

/**
 * The vehicle's fields to fill in (brand, model, seats, colour), laid out by user_vehicule_update_view.
 */
class UserVehiculeUpdateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    init {
        UserVehiculeUpdateViewBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
