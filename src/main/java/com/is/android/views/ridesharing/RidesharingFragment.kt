package com.`is`.android.views.ridesharing

import com.`is`.android.views.userjourneys.UserJourneysTabFragment

/**
 * The ride-sharing screen of the menu: the user's trips and the ads they offer, in two tabs.
 */
class RidesharingFragment : UserJourneysTabFragment()
