/*
 * Default binding for the ridesharing detail screen. It holds the header and list live data that
 * the view model shares, returns the header holder unchanged whatever inflater is passed, and
 * cannot supply ads.
 */
package com.`is`.android.views.serveractionviews.ridesharingaddetail

import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.calberio.sdk.result.Event
import com.`is`.android.data.serveractionsviews.ridesharingaddetail.RidesharingAdItem

class RidesharingAdDetailImpl : RidesharingAdDetailInterface {
    override val header = MutableLiveData<Event<View>>()
    override val list = MutableLiveData<List<RidesharingAdItem>>()
    override fun getHeaderView(inflater: LayoutInflater): LiveData<Event<View>> {
        return header
    }

    override fun fetchRidesharingAds(): List<RidesharingAdItem> {
        // Throws IllegalStateException, so getRidesharingAds fails when this implementation is
        // used.
        error("This module is not able to satisfy this request")
    }

}
