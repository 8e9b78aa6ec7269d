package com.is.android.favorites.repository.local.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.is.android.favorites.repository.local.db.entity.FavoriteLine;

import java.util.List;

/**
 * Data Access Object for {@link FavoriteLine} to manipulate data in database
 */
@Dao
public abstract class FavoriteLineDao extends BaseDao<FavoriteLine> {

    @Query("SELECT * FROM lines ORDER BY `order`")
    public abstract List<FavoriteLine> fetchAll();

    @Query("SELECT * FROM lines ORDER BY `order`")
    public abstract LiveData<List<FavoriteLine>> fetchAllLive();

    @Query("SELECT * FROM lines WHERE favoriteId = :favoriteId")
    public abstract FavoriteLine fetchById(String favoriteId);

    @Query("SELECT * FROM lines WHERE favoriteId = :favoriteId")
    public abstract LiveData<FavoriteLine> fetchByIdLive(String favoriteId);

    @Override
    @Query("DELETE FROM lines")
    public abstract int deleteAll();

    @Query("DELETE FROM lines WHERE favoriteId = :favoriteId")
    public abstract void deleteById(String favoriteId);

    /**
     * Sets the order of one favorite line; returns the number of rows changed.
     */
    @Query("UPDATE lines SET `order` = :order WHERE favoriteId = :favoriteId")
    public abstract int updateOrder(String favoriteId, int order);

    /**
     * Same as {@link #updateOrder}, used to shift the existing lines when one is added first.
     */
    @Query("UPDATE lines SET `order` = :order WHERE favoriteId == :favoriteId ")
    public abstract int updateOrderValue(String favoriteId, int order);
}
