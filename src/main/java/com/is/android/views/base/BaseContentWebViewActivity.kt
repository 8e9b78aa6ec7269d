package com.`is`.android.views.base

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.`is`.android.R

/**
 * Shows a web page or an HTML text (extra INTENT_HTML) under a toolbar titled by INTENT_TITLE
 * (a string or a string resource); see [BaseContentWebViewFragment].
 */
class BaseContentWebViewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_content_web_view_activity)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = BaseContentWebViewFragment.titleOf(this, intent.extras) ?: ""
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, BaseContentWebViewFragment().apply { arguments = intent.extras })
                .commit()
        }
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.container) as? BaseContentWebViewFragment
        if (fragment == null || fragment.onBackPressed()) super.onBackPressed()
    }
}
