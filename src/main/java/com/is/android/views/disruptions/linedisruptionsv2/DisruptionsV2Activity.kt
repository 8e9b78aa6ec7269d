/*
 * Shows a set of time-sorted line disruptions on a screen that holds one fragment. Callers build
 * the intent through getIntent, which launchActivity wraps; it packs the filter flag, the
 * parcelable disruptions and an optional title as extras. The lazy properties read these extras
 * back from the intent on first use. onCreate adds the fragment only when the container does not
 * already hold one, and the home button finishes the screen with RESULT_OK.
 */
package com.`is`.android.views.disruptions.linedisruptionsv2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.`is`.android.R
import com.`is`.android.domain.disruptions.TimeSortedLinesDisruptions
import com.`is`.android.tools.Tools
import com.`is`.android.views.base.BaseActivity

class DisruptionsV2Activity : BaseActivity() {
    /**
     * A missing extras bundle or a missing key both give false.
     */
    private val timeFilterCurrent: Boolean by lazy {
        intent?.extras?.getBoolean(INTENT_LINE_DISRUPTIONS_TIME_FILTER_CURRENT) ?: false
    }

    /**
     * Null when the extras or the key are missing; that null is passed to the fragment unchanged.
     */
    private val disruptions: TimeSortedLinesDisruptions? by lazy {
        intent?.extras?.getParcelable(INTENT_LINE_DISRUPTIONS)
    }

    private val actTitle: String? by lazy {
        intent?.extras?.getString(INTENT_ACTIVITY_TITLE)
    }

    /**
     * Set in onCreate, either to the fragment restored in the container or to a new one.
     */
    private var lineDisruptionsV2Fragment: LineDisruptionsV2Fragment? = null

    companion object {
        const val INTENT_ACTIVITY_TITLE = "title"
        const val INTENT_LINE_DISRUPTIONS_TIME_FILTER_CURRENT = "time_filter_current"
        const val INTENT_LINE_DISRUPTIONS = "disruptions"

        fun launchActivity(context: Context,
                           timeFilterCurrent: Boolean,
                           disruptions: TimeSortedLinesDisruptions,
                           title: String? = null) {
            context.startActivity(getIntent(context, timeFilterCurrent, disruptions, title))
        }

        fun getIntent(context: Context,
                      timeFilterCurrent: Boolean,
                      disruptions: TimeSortedLinesDisruptions,
                      title: String? = null): Intent {
            val intent = Intent(context, DisruptionsV2Activity::class.java)
            intent.putExtra(INTENT_LINE_DISRUPTIONS_TIME_FILTER_CURRENT, timeFilterCurrent)
            intent.putExtra(INTENT_LINE_DISRUPTIONS, disruptions)
            // A null title is still stored under its key; the lazy getter then yields null and
            // onCreate leaves the title alone.
            intent.putExtra(INTENT_ACTIVITY_TITLE, title)
            return intent
        }
    }

    //region lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.disruptions_v2_activity)
        Tools.configureToolbar(this, R.id.toolbar)
        // Without a title extra, the screen keeps whatever title it already has.
        if (actTitle != null) {
            title = actTitle
        }

        // After the activity is recreated, the fragment manager restores the earlier fragment into
        // the container, so it is looked up first. A new instance is created and committed only
        // when none is found, which avoids adding a second copy.
        lineDisruptionsV2Fragment = supportFragmentManager.findFragmentById(R.id.container) as LineDisruptionsV2Fragment?
        if (lineDisruptionsV2Fragment == null) {
            lineDisruptionsV2Fragment = LineDisruptionsV2Fragment.newInstance(null, timeFilterCurrent, disruptions, null)
            supportFragmentManager.beginTransaction().replace(R.id.container, lineDisruptionsV2Fragment!!).commit()
        }
    }
    //endregion

    //region menu
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            // Up navigation reports RESULT_OK to a caller that started this screen for a result,
            // then closes it.
            setResult(Activity.RESULT_OK)
            finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }
    //endregion
}
