/*
 * Action carrying bottom-sheet menu entries; compares by reference, not content.
 */
package com.`is`.android.views.rocket.data

import com.calberio.model.core.data.rockethub.RocketHubItem

class OpenBottomMenu(val items: List<RocketBottomSheetMenuItem>) : RocketHubItem.Action()
