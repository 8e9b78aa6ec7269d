/*
 * Configures a coroutine result builder for loading TOD journeys: the request step asks the view
 * model for the journeys, and the success step keeps those that pass the date and cancellation
 * checks. A non-empty result is stored on the model, and each item starts a live journey lookup.
 * An empty result strips the TOD section from homeItems and republishes the rebuilt bottom sheet
 * list.
 */
package com.`is`.android.views.home.bottomsheet

import com.calberio.core.util.coroutines.CoroutineResultBuilder
import com.`is`.android.sharedextensions.isToday
import com.`is`.android.sharedextensions.isTomorrow
import com.`is`.android.tools.date.DateTools
import com.`is`.android.views.home.bottomsheet.adapter.HomeItem

/**
 * Loads the TOD user journeys and keeps only the uncancelled ones of today and tomorrow.
 */
internal
class TodUserJourneysBlock(private val model: HomeBottomSheetViewModel) : (@UnsafeVariance CoroutineResultBuilder<@UnsafeVariance List<HomeItem.UserJourneyTod>>) -> Unit {

    override
    operator fun invoke(builder: CoroutineResultBuilder<List<HomeItem.UserJourneyTod>>) {
        builder.request(
            block = {
                this@TodUserJourneysBlock.model.getTodUserJourneys_2().invoke()
            }
        )

        builder.success(
            block = { todUserJourneys ->
                val userJourneyTodItems =
                    todUserJourneys
                        .filter { item ->
                            val date = DateTools.getDate(item.date, "yyyy-MM-dd'T'HH:mm:ssZ")
                            // A null parsed date excludes the item, and so does a journey dated
                            // the day after tomorrow.
                            date != null && (date.isToday() || date.isTomorrow()) && item.isNotCancelled()
                        }

                if (userJourneyTodItems.isNotEmpty()) {

                    // The stored TOD items are replaced before the live lookups start.
                    this@TodUserJourneysBlock.model.todUserJourneyItems = userJourneyTodItems

                    userJourneyTodItems.forEach { item ->
                        this@TodUserJourneysBlock.model.getLiveUserJourney(this@TodUserJourneysBlock.model.applicationContext, item)
                    }

                } else {

                    val mutableList = this@TodUserJourneysBlock.model.homeItems.toMutableList()

                    // Removing the header together with its rows leaves no empty TOD section
                    // behind.
                    mutableList.removeAll { item -> item is HomeItem.UserJourneyTodHeader || item is HomeItem.UserJourneyTod }

                    val list = arrayListOf<HomeItem>()

                    // The list is rebuilt section by section in homePanelOrderItems order, so the
                    // displayed order follows that list, not homeItems.
                    this@TodUserJourneysBlock.model.homePanelOrderItems.forEach { item ->
                        list.addAll(this@TodUserJourneysBlock.model.filterHomeItemForHomeCard(item, mutableList))
                    }

                    val homeBottomSheetItems =
                        if (this@TodUserJourneysBlock.model.accessibilityHelper.isAccessibilityOn()) {
                            // When accessibility is on, Header items are left out of the published
                            // list.
                            list
                                .filterNot { item -> item is HomeItem.Header }
                        } else {
                            list
                        }

                    // cardOptions and the observable _bottomSheetList receive the same list.
                    this@TodUserJourneysBlock.model.cardOptions = homeBottomSheetItems

                    this@TodUserJourneysBlock.model._bottomSheetList.value = homeBottomSheetItems
                }
            }
        )

        builder.error(
            block = { _ ->
                // Errors are ignored here.
            }
        )
    }
}
