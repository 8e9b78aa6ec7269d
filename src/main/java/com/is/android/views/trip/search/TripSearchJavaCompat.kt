package com.`is`.android.views.trip.search

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.calberio.core.util.Feature
import com.calberio.model.core.data.place.Poi
import kotlinx.coroutines.launch

/**
 * For the Java screens: opens the search screen and hands the place the user picks to [onPoiSelected],
 * while the activity lives; [searchMode] tells the search screen what the place is for.
 */
@JvmOverloads
fun launchSearch(
    activity: FragmentActivity,
    onPoiSelected: (Poi) -> Unit,
    searchMode: Feature.Search.SearchMode = Feature.Search.SearchMode.SEARCH
) {
    activity.lifecycleScope.launch { onPoiSelected(Feature.Search.getPoi(activity, searchMode)) }
}
