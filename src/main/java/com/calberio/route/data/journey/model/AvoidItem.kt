/*
 * Models the lines and stops a journey can avoid as one sealed type with two checks: same item by
 * id, and same content by full data-class equality.
 */
package com.calberio.route.data.journey.model

import com.calberio.model.core.data.transport.Modes

sealed class AvoidItem {

    abstract fun isTheSameAs(newItem: AvoidItem): Boolean
    abstract fun hasTheSameContentAs(newItem: AvoidItem): Boolean

    data class AvoidLine(
        val id: String,
        val operatorId: String?,
        val name: String,
        val imageTimestamp: String?,
        val mode: Modes,
        val lineColor: String,
        val lineTextColor: String,
    ): AvoidItem() {

        override fun isTheSameAs(newItem: AvoidItem): Boolean {
            // Compares only id, and the type check means an AvoidLine never matches an AvoidStop,
            // even with the same id.
            return newItem is AvoidLine && id == newItem.id
        }

        override fun hasTheSameContentAs(newItem: AvoidItem): Boolean {
            // Data-class equality covers all seven properties, so a line with the same id but a
            // changed lineColor is the same item with different content.
            return newItem is AvoidLine && this == newItem
        }
    }

    data class AvoidStop(
        val id: String,
        val name: String,
    ) : AvoidItem() {

        override fun isTheSameAs(newItem: AvoidItem): Boolean {
            return newItem is AvoidStop && id == newItem.id
        }

        override fun hasTheSameContentAs(newItem: AvoidItem): Boolean {
            return newItem is AvoidStop && this == newItem
        }
    }
}
