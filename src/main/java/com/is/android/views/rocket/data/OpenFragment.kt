package com.`is`.android.views.rocket.data

import android.os.Bundle

import com.calberio.model.core.data.rockethub.RocketHubItem
import com.ncapdevi.fragnav.NavigationFragment

/**
 * Opens a fragment with the given Bundle.
 */
class OpenFragment(val fragment: Class<out NavigationFragment>, val bundle: Bundle) : RocketHubItem.Action()
