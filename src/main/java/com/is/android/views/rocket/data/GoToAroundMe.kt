/*
 * Action carrying a proximity category; as a plain class it compares by reference.
 */
package com.`is`.android.views.rocket.data

import com.calberio.model.core.data.network.AppNetwork
import com.calberio.model.core.data.rockethub.RocketHubItem

class GoToAroundMe(val selectionType: AppNetwork.Layouts.Proximity.Category) : RocketHubItem.Action()
