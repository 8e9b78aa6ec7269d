/*
 * Represents the entries of a stop's line row: real lines that wrap a transport line model, and
 * one marker standing for lines left out. Each subclass overrides the two comparison methods for
 * list diffing, matching identity by id and content by data-class equality. The base versions
 * return false, so an entry never matches one of another subclass.
 */
package com.calberio.homearoundme.data.model.aroundme.list.proximity

import androidx.annotation.DrawableRes
import com.calberio.core.data.view.DisruptionLevelType
import com.calberio.homearoundme.R

sealed class Transport {
    open fun isTheSameAs(newItem: Transport): Boolean {
        return false
    }

    open fun hasTheSameContentAs(newItem: Transport): Boolean {
        return false
    }

    data class Line(
        val line: com.calberio.model.core.data.transport.Line
    ) : Transport() {

        val id: String
            get() = line.id

        val number: String
            get() = line.sName

        val color: String
            get() = line.color

        val operatorId: String
            get() = line.operatorId

        val textColor: String?
            get() = line.textColor

        val imageTimestamp: String?
            get() = line.imageTimestamp

        private fun getMaxPriorityLevel(): String? {
            val priorityLevel: Int = DisruptionLevelType.getPriorityLevel(line.disruptions?.level)
            return DisruptionLevelType.getLevelByPriority(priorityLevel)
        }

        @DrawableRes
        fun getDisruptionIconResId(): Int {
            // Maps the disruption level to a priority and back to a level string; when that yields
            // null, the generic disruption icon is used.
            return getMaxPriorityLevel()?.let { DisruptionLevelType.fromLevel(it).drawableIcon }
                ?: R.drawable.ic_disruption
        }

        override fun isTheSameAs(newItem: Transport): Boolean {
            return newItem is Line && line.id == newItem.line.id
        }

        override fun hasTheSameContentAs(newItem: Transport): Boolean {
            return newItem is Line && this == newItem
        }

    }

    data class MoreLine(
        val id: String = "custom",
    ) : Transport() {

        override fun isTheSameAs(newItem: Transport): Boolean {
            return newItem is MoreLine && id == newItem.id
        }

        override fun hasTheSameContentAs(newItem: Transport): Boolean {
            return newItem is MoreLine && this == newItem
        }

    }
}
