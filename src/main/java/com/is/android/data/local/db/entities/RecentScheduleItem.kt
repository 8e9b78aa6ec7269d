package com.`is`.android.data.local.db.entities

/**
 * An item recently looked up in the schedules search: its id, when it was added and its name.
 */
interface RecentScheduleItem {
    val id: String
    val addedAt: Long
    val name: String
}
