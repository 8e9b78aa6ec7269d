/*
 * Handles the result of a walkthrough lookup. On success it starts WalkThroughActivity with the
 * returned URL under the "TUTOURL" extra and then clears the feature's new flag. On failure it
 * logs a warning.
 */
package com.`is`.android.views.schedules.journeytimetable

import android.content.Context
import android.content.Intent
import com.calberio.log.Timber
import com.`is`.android.views.tutorials.Features
import com.`is`.android.views.tutorials.IWalkThrough
import com.`is`.android.views.tutorials.WalkThroughActivity

// Opens the walkthrough of a new feature and marks the feature as seen.
class JourneyTimetableTabFragmentShowFeatureWalkThrough(private val context: Context, private val fragment: JourneyTimetableTabFragment, private val feature: String) : IWalkThrough {
    override fun onSuccess(url: String) {
        // Proceeds only while the fragment still has a context. When the fragment is detached
        // nothing happens, and the feature stays marked as new.
        if (this.fragment.getContext() != null) {
            val intent = Intent(this.context, WalkThroughActivity::class.java)
            intent.putExtra("TUTOURL", url)
            this.context.startActivity(intent)
            // The flag is cleared only after the walkthrough has been started.
            Features.setNewFeature(this.context, this.feature, false)
        }
    }

    override fun onFailed(message: String) {
        // Wraps the message in an Exception so the logger records it as a warning.
        Timber.w(Exception(message))
    }
}
