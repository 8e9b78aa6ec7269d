/*
 * Declares the Room queries for the schedules table, which FavoriteScheduleDao_Impl carries out.
 * Both list queries sort ascending by the order column.
 */
package com.is.android.favorites.repository.local.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.is.android.favorites.repository.local.db.entity.FavoriteSchedule;

import java.util.List;

/**
 * Data Access Object for {@link FavoriteSchedule} to manipulate data in database
 */
@Dao
public abstract class FavoriteScheduleDao extends BaseDao<FavoriteSchedule> {

    /**
     * The column name is quoted with backticks because ORDER is an SQL keyword.
     */
    @Query("SELECT * FROM schedules ORDER BY `order`")
    public abstract List<FavoriteSchedule> fetchAll();

    @Query("SELECT * FROM schedules ORDER BY `order`")
    public abstract LiveData<List<FavoriteSchedule>> fetchAllLive();

    /**
     * Returns null when no row has this favoriteId.
     */
    @Query("SELECT * FROM schedules WHERE favoriteId = :favoriteId")
    public abstract FavoriteSchedule fetchById(String favoriteId);

    @Query("SELECT * FROM schedules WHERE favoriteId = :favoriteId")
    public abstract LiveData<FavoriteSchedule> fetchByIdLive(String favoriteId);

    /**
     * Overrides the base declaration to give it SQL; the result is the number of rows removed.
     */
    @Override
    @Query("DELETE FROM schedules")
    public abstract int deleteAll();

    @Query("DELETE FROM schedules WHERE favoriteId = :favoriteId")
    public abstract void deleteById(String favoriteId);

    @Query("UPDATE schedules SET `order` = :order WHERE favoriteId = :favoriteId")
    public abstract int updateOrder(String favoriteId, int order);

    /**
     * SQLite treats == the same as =, so this changes exactly the rows updateOrder would.
     */
    @Query("UPDATE schedules SET `order` = :order WHERE favoriteId == :favoriteId ")
    public abstract int updateOrderValue(String favoriteId, int order);
}
