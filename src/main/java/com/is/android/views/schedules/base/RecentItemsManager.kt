/*
 * Records and removes recently opened lines in the InstantRoom recent-line table through one
 * shared instance, whose single-thread executor runs the writes one after another in the order
 * they were asked.
 */
package com.`is`.android.views.schedules.base

import android.content.Context
import com.`is`.android.data.local.InstantRoom
import com.`is`.android.data.local.db.entities.RecentScheduleLine
import com.`is`.android.domain.network.location.line.Line
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The lines the user opened from the schedules lists, kept in the
 * instant_room database; writes run off the main thread.
 */
class RecentItemsManager private constructor(private val room: InstantRoom, private val executor: Executor) {

    fun add(line: Line) = executor.execute { room.getRecentLineDao().insert(RecentScheduleLine(line)) }

    fun delete(line: Line) = executor.execute { room.getRecentLineDao().delete(RecentScheduleLine(line)) }

    companion object {
        @Volatile
        private var instance: RecentItemsManager? = null

        @JvmStatic
        fun getInstance(context: Context): RecentItemsManager = instance ?: synchronized(this) {
            instance ?: RecentItemsManager(InstantRoom.getInstance(context.applicationContext),
                Executors.newSingleThreadExecutor()).also { instance = it }
        }
    }
}
