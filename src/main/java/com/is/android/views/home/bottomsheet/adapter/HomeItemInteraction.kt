package com.`is`.android.views.home.bottomsheet.adapter

import com.`is`.android.data.ridesharing.RidesharingAd
import com.`is`.android.domain.schedules.nextdepartures.NextDepartures

/**
 * Interaction with the recycler view.
 */
interface HomeItemInteraction {
    /**
     * fun when click on [HomeItem.Favorite]
     */
    fun onFavoriteItemClick(modelView: HomeItem.Favorite)


    /**
     * fun when click on [HomeItem.Favorite] menu
     */
    fun onFavoriteItemMenuClick(modelView: HomeItem.Favorite)

    /**
     * fun when click on [HomeItem.UnsetFavorite]
     */
    fun onFavoriteItemAddClick(modelView: HomeItem.UnsetFavorite)


    /**
     * fun when click on [HomeItem.Recent]
     */
    fun onRecentItemClick(modelView: HomeItem.Recent)

    /**
     * fun when click on [HomeItem.Recent] menu
     */
    fun onRecentItemMenuClick(modelView: HomeItem.Recent)

    /**
     * fun when click on [HomeItem.Proximity]
     */
    fun onProximityItemClick(modelView: HomeItem.Proximity)

    /**
     * fun when click on [HomeItem.Info]
     */
    fun onInfoItemClick(modelView: HomeItem.Info)

    /**
     * fun when click on [HomeItem.Info] menu
     */
    fun onInfoItemMenuClick(modelView: HomeItem.Info)

    /**
     * fun when click on [HomeItem.BookingItem]
     */
    fun onBookingItemClick(modelView: HomeItem.BookingItem)

    /**
     * fun when click on [RidesharingAd]
     */

    fun onTripItemClick (ridesharingAd: RidesharingAd)

    /**
     * fun when click on [HomeItem.Ticket]
     */

    fun onETicketingClicked(modelView: HomeItem.Ticket)

    /**
     * fun when click on [HomeItem.UserJourneyRidesharing]
     */

    fun onActiveTripItemClick(modelView: HomeItem.UserJourneyRidesharing)

    /**
     * fun when click on a [HomeItem.FavoriteLine]
     */
    fun onFavoriteLineItemClick(modelView: HomeItem.FavoriteLine)

    /**
     * fun when click on a [HomeItem.Disruption]
     */
    fun onDisruptionItemClick(modelView: HomeItem.Disruption)

    /**
     * fun when click on a [HomeItem.GuidingRoadMapJourney]
     */

    fun onGuidingRoadMapItemClick(modelView: HomeItem.GuidingRoadMapJourney)

    /**
     * fun when click on a [HomeItem.Journey]
     */
    fun onJourneyItemClick(modelView: HomeItem.Journey, hasAlerting: Boolean)

    /**
     * fun when click on a [HomeItem.ProposedTrip]

     */
    fun onCreateTripClick(modelView: HomeItem.ProposedTrip)

    /**
     * fun when click on a [HomeItem.Journey] menu
     */
    fun onJourneyItemMenuClick(modelView: HomeItem.Journey)
    /**
     * fun when click on a [HomeItem.FavoriteSchedule]
     */
    fun onFavoriteScheduleItemClick(modelView: HomeItem.FavoriteSchedule)


    /**
     * fun when click on a [HomeItem.FavoriteSchedule] menu
     */
    fun onFavoriteScheduleMenuItemClick(modelView: HomeItem.FavoriteSchedule)

    /**
     * Unlike the other callbacks this receives the NextDepartures domain object itself rather than
     * a HomeItem, so the caller must resolve which departure was tapped.
     */
    fun onNextDepartureItemClick(modelView: NextDepartures)
    /**
     * fun when click on a live [HomeItem.UserJourneyTod]
     */
    fun onUserJourneyLiveTodClick (modelView: HomeItem.UserJourneyTod)

    /**
     * fun when click on a [HomeItem.UserJourneyTod]
     */
    fun onUserJourneyTodClick(modelView: HomeItem.UserJourneyTod)
}
