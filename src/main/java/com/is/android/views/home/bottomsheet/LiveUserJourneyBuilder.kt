/*
 * Requests a live service stream for the given user journey by its id, scoped to the view model,
 * and forwards each emitted value into the journey item's liveService through addSource.
 */
package com.`is`.android.views.home.bottomsheet

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.calberio.core.util.coroutines.CoroutineResultBuilder
import com.`is`.android.data.userjourney.model.LiveService
import com.`is`.android.views.home.bottomsheet.adapter.HomeItem

internal class LiveUserJourneyBuilder(
    private val model: HomeBottomSheetViewModel,
    private val context: Context,
    private val userJourney: HomeItem.UserJourneyTod,
) : (CoroutineResultBuilder<LiveData<LiveService>>) -> Unit {
    override fun invoke(builder: CoroutineResultBuilder<LiveData<LiveService>>) {
        builder.request {
            model.todLiveUserJourney(context, model.viewModelScope, userJourney.id)
        }

        builder.success { liveService ->
            userJourney.liveService.addSource(liveService) {
                // Each value from the source is copied into the item's own LiveData, and a
                // mediator only delivers while it has active observers.
                userJourney.liveService.value = it
            }
        }
    }
}
