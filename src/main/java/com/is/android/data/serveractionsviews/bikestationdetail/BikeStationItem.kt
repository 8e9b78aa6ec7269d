/*
 * Models a bike station entry in one of two states, Available or Unavailable, which share id,
 * station id, name and description. Each state carries its own DiffComparator checks, so an item
 * never matches one of the other state, even with the same id.
 */
package com.`is`.android.data.serveractionsviews.bikestationdetail

import com.calberio.model.core.data.action.Action
import com.calberio.model.core.util.adapters.DiffComparator

sealed class BikeStationItem : DiffComparator<BikeStationItem> {

    abstract val id: String
    abstract val stationId: String
    abstract val name: String
    abstract val description: String

    data class Available(
        override val id: String,
        override val stationId: String,
        override val name: String,
        override val description: String,
        val batteryValue: Int,
        val action: Action?
    ) : BikeStationItem() {

        /**
         * Identity uses id only, not stationId, so a battery or action change keeps the same item.
         */
        override fun isTheSameAs(newItem: BikeStationItem): Boolean {
            return newItem is Available && newItem.id == this.id
        }

        override fun hasTheSameContentAs(newItem: BikeStationItem): Boolean {
            return newItem is Available && newItem == this
        }
    }

    data class Unavailable(
        override val id: String,
        override val stationId: String,
        override val name: String,
        override val description: String,
        val reasonRes: Int?
    ) : BikeStationItem() {

        override fun isTheSameAs(newItem: BikeStationItem): Boolean {
            return newItem is Unavailable && newItem.id == this.id
        }

        override fun hasTheSameContentAs(newItem: BikeStationItem): Boolean {
            // Data-class equality compares all five fields, including the nullable reasonRes.
            return newItem is Unavailable && newItem == this
        }
    }
}
