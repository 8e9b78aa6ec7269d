/*
 * Registers the guiding feature with Koin. The itinerary chain (remote data source, repository,
 * bike search use case) and the navigation manager wrapper are each built once. Feedback managers
 * are built anew on every request. Two qualifier names below key values that this module reads but
 * does not define, so another loaded module must supply them.
 */
package com.`is`.android.nornetor

import com.`is`.android.nornetor.data.itinerary.ItineraryRemoteDataSource
import com.`is`.android.nornetor.data.itinerary.ItineraryRepository
import com.`is`.android.nornetor.domain.BikeGuidingSearchItineraryUseCase
import com.`is`.android.nornetor.domain.NavigationManagerWrapper
import com.`is`.android.nornetor.domain.feedback.INavigationFeedbackManager
import com.`is`.android.nornetor.domain.feedback.NavigationFeedbackManager
import com.`is`.android.nornetor.domain.feedback.notification.NotificationFeedbackManager
import com.`is`.android.nornetor.domain.feedback.tts.VoiceFeedbackManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Qualifier keys; if a keyed value has no definition, Koin throws when it tries to build whatever
 * depends on it.
 */
const val MAIN_ACTIVITY_CLASS = "mainActivityClass"
const val NOTIFICATION_CHANNEL_ID = "guidingNotificationChannelId"
const val DEEP_LINK_JOURNEY_ARGS = "deepLinkJourneyArgs"

val nornetorModule = module {
    single { ItineraryRemoteDataSource(androidContext()) }
    single { ItineraryRepository(get()) }
    single { BikeGuidingSearchItineraryUseCase(get()) }
    // Because this is a single, the wrapper keeps the one feedback manager it receives when it is
    // first created.
    single { NavigationManagerWrapper(androidContext(), get(), get<INavigationFeedbackManager>()) }

    // Registered as a factory, so every resolution builds a new NavigationFeedbackManager instead
    // of sharing one.
    factory<INavigationFeedbackManager> { NavigationFeedbackManager(get()) }
    // Feedback channels dispatched to by NavigationFeedbackManager
    factory<List<INavigationFeedbackManager>> {
        // Voice comes before notification in this list, and the list is rebuilt on every
        // resolution.
        listOf(
            VoiceFeedbackManager(androidContext()),
            NotificationFeedbackManager(
                androidContext(),
                get(named(MAIN_ACTIVITY_CLASS)),
                get(named(NOTIFICATION_CHANNEL_ID))
            )
        )
    }
}
