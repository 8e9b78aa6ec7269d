package com.`is`.android.views.base

import android.content.Intent
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity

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
}
