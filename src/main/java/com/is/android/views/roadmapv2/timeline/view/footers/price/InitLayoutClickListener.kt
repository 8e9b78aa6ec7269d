/*
 * Click handler that opens the price-guide URL from the string resources in a browser.
 */
package com.`is`.android.views.roadmapv2.timeline.view.footers.price

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import com.calberio.log.Timber
import com.`is`.android.R

/**
 * The fare details' info link: opens the network's price guide in the browser.
 */
internal class InitLayoutClickListener(private val ticketsInfoLink: View) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The context comes from the link view because the clicked view passed in may be null.
        val context = ticketsInfoLink.context
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.menu_item_price_guide_url))))
        } catch (e: ActivityNotFoundException) {
            Timber.w(e, "No browser for the price guide")
        }
    }
}
