/*
 * Wraps the Room DAOs for the repository, turning database rows into app models on the IO
 * dispatcher and running dismissals off the caller's dispatcher.
 */
package com.calberio.repository.core.data.transport.disruptions

import com.calberio.model.core.data.transport.Disruption
import com.calberio.repository.core.data.transport.TransportDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class LocalDisruptionDataSource(
    private val database: TransportDatabase
)
{
    /**
     * distinctUntilChanged runs before the conversion, so query results whose rows compare equal
     * are dropped and never reach collectors.
     */
    fun getNotIgnoredStream(): Flow<List<Disruption.Full>> = database.disruptionsDao().getNotIgnoredStream()
        .distinctUntilChanged()
        .map{ it.map(DbDisruption::intoAppModel) }
        .flowOn(Dispatchers.IO)

    /**
     * This call is neither suspending nor moved to IO, so it runs on whatever thread calls it.
     */
    fun insert(items : List<Disruption.Full>) = database.disruptionsDao().insertApp(items)

    suspend fun ignore(id : String)
    {
        withContext(Dispatchers.IO)
        {
            database.ignoredDisruptionsDao().setIgnored(id)
        }
    }
}
