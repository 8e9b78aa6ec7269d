package com.is.android.favorites.repository.local.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.is.android.favorites.repository.local.db.entity.FavoritePlace;

import java.util.List;

/**
 * Data Access Object for {@link FavoritePlace} to manipulate data in database
 */
@Dao
public abstract class FavoritePlaceDao extends BaseDao<FavoritePlace> {

    /**
     * Check if the given parameters pattern is unique
     *
     * @param placeType the place type as string
     * @param id     the identifier
     * @param label      the label of the searchable place
     * @return the number of matching elements
     */
    @Query("SELECT COUNT(favoriteId) FROM places WHERE label = :label AND localId = :id OR (data like :placeType ESCAPE '\\' AND data like :id ESCAPE '\\')")
    public abstract Integer existsOrIsUnique(String placeType, String id, String label);

    /**
     * Check if the given parameters pattern is unique using an identifier only
     *
     * @param additionnalJsonValueId the value associated with a JSON element
     * @param placeType           the place type as string
     * @return the number of matching elements
     */
    @Query("SELECT COUNT(favoriteId) FROM places WHERE data like :placeType ESCAPE '\\' AND data like :additionnalJsonValueId ESCAPE '\\'")
    public abstract Integer existsOrIsUnique(String additionnalJsonValueId, String placeType);

    /**
     * Fetch all favorite places sync
     *
     * @return list of elements
     */
    @Query("SELECT * FROM places ORDER BY `order` ASC")
    public abstract List<FavoritePlace> fetchAll();

    /**
     * Fetch all favorite places
     *
     * @return list of elements
     */
    @Query("SELECT * FROM places ORDER BY `order` ASC")
    public abstract LiveData<List<FavoritePlace>> fetchAllLive();

    /**
     * Fetch the location by its id
     *
     * @param id the id of the location
     * @return the fetch location
     */
    @Query("SELECT * FROM places WHERE favoriteId = :id")
    public abstract FavoritePlace fetchById(String id);

    /**
     * Fetch the location by its id
     *
     * @param id the id of the location
     * @return the fetch location
     */
    @Query("SELECT * FROM places WHERE favoriteId = :id")
    public abstract LiveData<FavoritePlace> fetchByIdLive(String id);

    /**
     * Delete all elements
     *
     * @return the number of deleted elements
     */
    @Override
    @Query("DELETE FROM places")
    public abstract int deleteAll();

    /**
     * Delete an element based on the given identifier
     */
    @Query("DELETE FROM places WHERE favoriteId = :id")
    public abstract void deleteById(String id);

    /**
     * Update the element order according to the given parameters
     *
     * @param favoriteId the identifier of the element we want to change order
     * @param order             the new order
     */
    @Query("UPDATE places SET `order` = :order WHERE favoriteId = :favoriteId")
    public abstract int updateOrder(String favoriteId, int order);
}
