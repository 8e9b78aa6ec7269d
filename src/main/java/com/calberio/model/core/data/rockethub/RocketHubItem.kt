/*
 * Base type for diffable hub items, each with a string id.
 */
package com.calberio.model.core.data.rockethub

import com.calberio.model.core.util.adapters.DiffComparator

abstract class RocketHubItem : DiffComparator<RocketHubItem> {
    abstract val id: String
    /**
     * Overriding only delegates to DiffComparator's default implementation.
     */
    override fun getChangePayloadFor(item: RocketHubItem): Any? = super.getChangePayloadFor(item)
    abstract class Action
    interface Clickable {
        val action: Action?
    }
}
