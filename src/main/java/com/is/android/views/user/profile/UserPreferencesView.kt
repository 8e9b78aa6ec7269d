package com.`is`.android.views.user.profile

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.`is`.android.R
import com.`is`.android.domain.user.User

/**
 * The user's ride-sharing preferences (smoking, SMS and e-mail notices): shown on the profile,
 * changed on the edit screen.
 */
class UserPreferencesView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val smoking: UserPreferencesSwitchView
    private val sms: UserPreferencesSwitchView
    private val email: UserPreferencesSwitchView
    private val edit: View

    init {
        orientation = VERTICAL
        inflate(context, R.layout.user_preferences_view, this)
        smoking = findViewById(R.id.user_preference_smoking)
        sms = findViewById(R.id.user_preference_sms)
        email = findViewById(R.id.user_preference_email)
        edit = findViewById(R.id.iv_preferences_edit)
        setEditable(false)
    }

    fun setPreferences(user: User) {
        val preferences = user.preferences ?: return
        smoking.isChecked = preferences.acceptSmokers
        sms.isChecked = preferences.rideSharing.smsNotification
        email.isChecked = preferences.rideSharing.emailNotification
    }

    fun setEditable(editable: Boolean) {
        listOf(smoking, sms, email).forEach { it.setEditable(editable) }
    }

    fun setEditPreferenceVisibility(visible: Boolean) {
        edit.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setOnEditClickListener(listener: OnClickListener) = edit.setOnClickListener(listener)

    val isSmokeChecked: Boolean get() = smoking.isChecked

    val isSMSChecked: Boolean get() = sms.isChecked

    val isEmailChecked: Boolean get() = email.isChecked
}
