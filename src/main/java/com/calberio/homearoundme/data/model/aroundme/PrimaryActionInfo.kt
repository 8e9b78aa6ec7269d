/*
 * Bundles an action with its id and an optional background tint value.
 */
package com.calberio.homearoundme.data.model.aroundme

import com.calberio.model.core.data.action.Action

data class PrimaryActionInfo(
    val id: String,
    val action: Action,
    val backgroundTint: Int?
)
