package com.calberio.repository.core.data.transport.disruptions

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.calberio.model.core.data.transport.Disruption
import kotlinx.coroutines.flow.Flow

@Dao
interface DisruptionDao
{
    // Inserting an id that is already stored keeps the stored row, so its ignored entry stays.
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(items : List<DbDisruption>)

    fun insertApp(items : List<Disruption.Full>) = items.map(Disruption.Full::intoDatabaseModel).let { insert(it) }

    // Disruptions that have no matching entry in the ignored notifications table
    @Query(
        """
    select d.* from disruptions as d left join ignored_notifications as i on d.id = i.disruptionId where i.disruptionId is null order by issueDate asc
""")
    // Room observes both tables, so this re-emits whenever disruptions or ignored_notifications
    // change.
    fun getNotIgnoredStream(): Flow<List<DbDisruption>>

    @Query("select * from disruptions order by issueDate asc")
    fun getAllStream(): Flow<List<DbDisruption>>
}
