package com.`is`.android.views.base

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
}
