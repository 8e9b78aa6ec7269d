/*
 * Exposes the delegated interface to the fragment. getRidesharingAds sets list directly with the
 * fetched ads, so it must run on the main thread.
 */
package com.`is`.android.views.serveractionviews.ridesharingaddetail

import androidx.lifecycle.ViewModel

open class RidesharingAdDetailViewModel(ridesharingInterface: RidesharingAdDetailInterface) : ViewModel(),
    RidesharingAdDetailInterface by ridesharingInterface {

    fun getRidesharingAds() {
        list.value = fetchRidesharingAds()
    }
}
