/*
 * Coroutine exception handler for the TOD journeys load: it logs the exception as a warning, then
 * repeats the empty-result rebuild of TodUserJourneysBlock. TOD items are removed with
 * TodUserJourneysFilter, and the list is republished in homePanelOrderItems order.
 */
package com.`is`.android.views.home.bottomsheet

import com.calberio.log.Timber
import com.`is`.android.views.home.bottomsheet.adapter.HomeItem
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * On failure, drops the TOD user journey items and rebuilds the bottom sheet list.
 */
internal
/**
 * The context key comes from the caller, so the handler registers under whatever key is passed.
 */
class TodUserJourneysExceptionHandler(key: CoroutineContext.Key<*>, private val model: HomeBottomSheetViewModel) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.w(exception)

        val mutableList = model.homeItems.toMutableList()

        mutableList.removeAll(TodUserJourneysFilter)

        val list = arrayListOf<HomeItem>()

        model.homePanelOrderItems.forEach { item ->
            list.addAll(model.filterHomeItemForHomeCard(item, mutableList))
        }

        // Same rule as the success path: headers are dropped when accessibility is on.
        val homeBottomSheetItems =
            if (model.accessibilityHelper.isAccessibilityOn()) {
                list.filterNot { it is HomeItem.Header }
            } else {
                list
            }

        model.cardOptions = homeBottomSheetItems

        model._bottomSheetList.value = homeBottomSheetItems
    }
}
