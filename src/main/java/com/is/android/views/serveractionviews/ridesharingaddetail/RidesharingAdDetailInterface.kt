/*
 * Contract that the view model delegates to: two mutable live-data holders that the fragment
 * observes, a header lookup that takes an inflater, and a synchronous fetch whose result the view
 * model stores in list.
 */
package com.`is`.android.views.serveractionviews.ridesharingaddetail

import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.calberio.sdk.result.Event
import com.`is`.android.data.serveractionsviews.ridesharingaddetail.RidesharingAdItem

interface RidesharingAdDetailInterface {
    val header: MutableLiveData<Event<View>>

    val list: MutableLiveData<List<RidesharingAdItem>>

    fun getHeaderView(inflater: LayoutInflater): LiveData<Event<View>>

    fun fetchRidesharingAds(): List<RidesharingAdItem>
}
