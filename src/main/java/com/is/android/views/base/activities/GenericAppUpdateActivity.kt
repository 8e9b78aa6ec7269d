package com.`is`.android.views.base.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.`is`.android.R

/**
 * Tells that this version of the app is no longer supported and opens the app's page in the store.
 */
class GenericAppUpdateActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.generic_app_update_activity)
        findViewById<View>(R.id.update_button)!!.setOnClickListener {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
            } catch (e: ActivityNotFoundException) {
                // no store on the device: nothing to open
            }
        }
    }
}
