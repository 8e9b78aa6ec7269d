/*
 * Shows the more menu item only while the observed value is null and hides it otherwise.
 */
package com.calberio.route.ui

import android.view.Menu
import androidx.lifecycle.Observer
import com.calberio.route.R

internal class MoreMenuVisibilityObserver(private val menu: Menu) : Observer<String> {
    override fun onChanged(value: String?) {
        menu.findItem(R.id.more).isVisible = value == null
    }
}
