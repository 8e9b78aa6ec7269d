/*
 * Shows another user's public profile from a User passed as a parcelable extra. createIntent
 * builds that intent. onCreate fills the rating head, vehicles and preferences from the user, then
 * hides the progress bar and shows the content. The up button finishes the activity.
 */
package com.`is`.android.views.user.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.`is`.android.databinding.UserPublicProfileActivityBinding
import com.`is`.android.domain.user.User
import com.`is`.android.views.base.BaseActivity

/**
 * Another user's public profile, as ride-sharing shows it: photo and name, vehicle and travel
 * preferences, none of them editable.
 */
class UserPublicProfileActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = UserPublicProfileActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Without the extra the activity finishes at once, before any view is filled.
        val user = intent.getParcelableExtra<User>(INTENT_USER) ?: return finish()
        title = user.alias
        binding.userRatingView.user = user
        binding.vehicleView.setVehicle(user)
        binding.infoPrefUser.setPreferences(user)
        // Both the switches and the edit icon are locked or hidden, so nothing on this screen can
        // change another user's preferences.
        binding.infoPrefUser.setEditable(false)
        binding.infoPrefUser.setEditPreferenceVisibility(false)
        // Nothing is loaded here, so the progress bar is hidden straight away.
        binding.progressBar.visibility = View.GONE
        binding.content.visibility = View.VISIBLE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val INTENT_USER = "intent_user"

        @JvmStatic
        fun createIntent(context: Context, user: User): Intent =
            Intent(context, UserPublicProfileActivity::class.java).putExtra(INTENT_USER, user)
    }
}
