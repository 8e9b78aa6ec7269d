package com.`is`.android.views.base

import android.content.Intent
import android.os.Build
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.`is`.android.R

/**
 * Base of the app's secondary screens: the home button of the toolbar goes back.
 */
open class BaseActivity : AppCompatActivity() {

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The screen that the brand declares for [action] in its manifest (an activity of this app
     * answering the action), else [defaultClass].
     */
    fun getIntentOrDefault(action: String, defaultClass: Class<*>): Intent {
        val intent = Intent(action).setPackage(packageName)
        return if (packageManager.resolveActivity(intent, 0) != null) intent else Intent(this, defaultClass)
    }

    /** The app's main screen. */
    fun getIntentOrDefault(): Intent = packageManager.getLaunchIntentForPackage(packageName) ?: Intent()

    /**
     * Shows [fragment] in the screen's R.id.frame_container, replacing the one shown; with
     * [addToBackStack], back shows the previous one again.
     */
    fun switchFragment(fragment: Fragment, addToBackStack: Boolean) {
        supportFragmentManager.beginTransaction().replace(R.id.frame_container, fragment).apply {
            if (addToBackStack) addToBackStack(fragment.javaClass.name)
        }.commit()
    }

    /** Leaves this screen for the app's main screen. */
    fun showHome() {
        startActivity(getIntentOrDefault().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        finish()
    }

    /** Dark status bar icons, for a light screen (API 23 on). */
    fun setLightStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    fun clearLightStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
