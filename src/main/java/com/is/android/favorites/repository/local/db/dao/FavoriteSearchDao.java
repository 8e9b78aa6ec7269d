/*
 * Reads, deletes and reorders rows of the searches table through Room, which builds each method's
 * body from its annotated SQL. Lists come back sorted by the order column. Most fetches come in
 * two forms: a plain one that returns the current rows, and a LiveData one that emits again
 * whenever the table changes.
 */
package com.is.android.favorites.repository.local.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.is.android.favorites.repository.local.db.entity.FavoriteSearch;

import java.util.List;

/**
 * Data Access Object for {@link FavoriteSearch} to manipulate data in database
 */
@Dao
public abstract class FavoriteSearchDao extends BaseDao<FavoriteSearch> {

    /**
     * Ascending order, so the list matches the positions written by updateOrder or
     * updateOrderValue.
     */
    @Query("SELECT * FROM searches ORDER BY `order`")
    public abstract List<FavoriteSearch> fetchAll();

    @Query("SELECT * FROM searches ORDER BY `order`")
    public abstract LiveData<List<FavoriteSearch>> fetchAllLive();

    /**
     * Room returns null when no row has this favoriteId.
     */
    @Query("SELECT * FROM searches WHERE favoriteId = :webCode")
    public abstract FavoriteSearch fetchById(String webCode);

    @Query("SELECT * FROM searches WHERE favoriteId = :webCode")
    public abstract LiveData<FavoriteSearch> fetchByIdLive(String webCode);

    /**
     * Fetches by the local id, built from the from, via and to places.
     */
    @Query("SELECT * FROM searches WHERE localId = :localId")
    public abstract FavoriteSearch fetchLocalId(String localId);

    @Query("SELECT * FROM searches WHERE localId = :localId")
    public abstract LiveData<FavoriteSearch> fetchLocalIdLive(String localId);

    /**
     * LIMIT 1 keeps a single row when several share the same order value; nothing here keeps order
     * values unique.
     */
    @Query("SELECT * FROM searches WHERE `order` = :order LIMIT 1")
    public abstract FavoriteSearch fetchAt(Integer order);

    @Override
    @Query("DELETE FROM searches")
    public abstract int deleteAll();

    @Query("DELETE FROM searches WHERE favoriteId = :favoriteId")
    public abstract void deleteById(String favoriteId);

    @Query("UPDATE searches SET `order` = :order WHERE `favoriteId` = :favoriteId")
    public abstract void updateOrder(String favoriteId, int order);

    /**
     * Same update as updateOrder, but returns the number of rows changed, which is 0 when no row
     * has that favoriteId.
     */
    @Query("UPDATE searches SET `order` = :order WHERE favoriteId == :favoriteId ")
    public abstract int updateOrderValue(String favoriteId, int order);
}
