package com.`is`.android.data.local.db.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

/**
 * Writes shared by the recent-items DAOs; looking an item up again replaces its row.
 */
abstract class BaseRecentDao<T> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(value: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(value: List<T>)

    @Delete
    abstract fun delete(value: T)

    @Delete
    abstract fun deleteAll(value: List<T>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun update(value: T)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateAll(value: List<T>)
}
