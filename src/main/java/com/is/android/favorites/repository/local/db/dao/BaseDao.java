package com.is.android.favorites.repository.local.db.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Transaction;
import androidx.room.Update;

import java.util.List;

/**
 * Base implementation of a Dao
 *
 * @param <T> the associated entity type
 */
public abstract class BaseDao<T> {

    /**
     * Insert an entity
     *
     * @param entity element to insert
     * @return Id of the inserted element
     */
    @Insert(onConflict = REPLACE)
    public abstract long insert(T entity);

    /**
     * Insert a list of entities
     *
     * @param list list of elements to insert
     */
    @Insert(onConflict = REPLACE)
    public abstract void insertAll(List<T> list);

    /**
     * Delete the given entity (based on primary id)
     *
     * @param entity element to delete
     */
    @Delete
    public abstract void delete(T entity);

    /**
     * Update the given entity (based on primary id)
     *
     * @param entity element to update
     */
    @Update(onConflict = REPLACE)
    public abstract void update(T entity);

    /**
     * Update all given entities (based on primary id)
     *
     * @param list list of elements to update
     */
    @Update(onConflict = REPLACE)
    public abstract void updateAll(List<T> list);

    /**
     * Delete all elements in the dao associated table
     */
    abstract int deleteAll();

    /**
     * Update the dao associated table by deleting old ones and re-inserting provided items
     *
     * @param list list of entities to synchronize with the database
     */
    @Transaction
    public void updateData(List<T> list) {
        // Deleting before inserting means the table ends up holding exactly the given list; an
        // empty list leaves it empty.
        deleteAll();
        // Both steps share the @Transaction, so if the insert fails the delete is rolled back too.
        insertAll(list);
    }
}
