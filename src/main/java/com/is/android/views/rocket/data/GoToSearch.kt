/*
 * Action with no parameters; as an object, one shared instance serves every use.
 */
package com.`is`.android.views.rocket.data

import com.calberio.model.core.data.rockethub.RocketHubItem

object GoToSearch : RocketHubItem.Action()
