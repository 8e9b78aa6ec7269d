package com.`is`.android.domain

import com.calberio.model.core.data.action.Action
import com.ncapdevi.fragnav.NavigationFragment

/**
 * A seat asked for on a ride-sharing ad (the ad and the place of the action) and the fragment that
 * asked, which opens the reply once the journey is fetched.
 */
internal class GoBookingRequest(val booking: Action.BookRideSharing, val fragment: NavigationFragment)
