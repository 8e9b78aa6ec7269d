/*
 * Declares the operations a favorites manager offers over lines, schedules, searches and places,
 * as an abstract class with no state or shared code of its own. Each operation returns LiveData
 * holding a Resource, which carries the result, or Void for calls that only report completion.
 * sync, unsync and syncAfterUpdate return nothing.
 */
package com.is.android.favorites.domain.favorites;

import androidx.lifecycle.LiveData;

import com.calberio.sdk.data.commons.Resource;
import com.is.android.favorites.repository.local.domain.IFavoriteLine;
import com.is.android.favorites.repository.local.domain.IFavoritePlace;
import com.is.android.favorites.repository.local.domain.IFavoriteSchedule;
import com.is.android.favorites.repository.local.domain.IFavoriteSearch;
import com.is.android.favorites.repository.remote.api.request.FavoritePlaceRequest;

import java.util.List;

public abstract class FavoritesManagerImpl {

    public abstract void sync();

    public abstract void unsync();

    public abstract LiveData<Resource<List<IFavoriteLine>>> getFavoriteLines();

    /**
     * Removing a line takes a stop area alongside the favorite id.
     */
    public abstract LiveData<Resource<Void>> removeFavoriteLine(String favoriteId, String stopArea);

    /**
     * These update calls take a whole list of strings rather than a single item.
     */
    public abstract LiveData<Resource<Void>> updateFavoriteLine(List<String> favoriteLines);

    public abstract LiveData<Resource<Void>> updateFavoriteSchedule(List<String> favoriteSchedules);

    public abstract LiveData<Resource<Void>> updateFavoriteSearchOrder(List<String> favoriteSearchIds);

    public abstract LiveData<Resource<IFavoriteSearch>> getFavoriteJourney(String favoriteId);

    public abstract LiveData<Resource<Void>> removeFavoriteSearch(String favoriteId);

    /**
     * The flag is a boxed Boolean, so callers may pass null.
     */
    public abstract void syncAfterUpdate(Boolean hasReOrder);

    public abstract LiveData<Resource<List<IFavoriteSchedule>>> getFavoriteSchedules();

    public abstract LiveData<Resource<Void>> removeFavoriteSchedule(String scheduleId);

    public abstract LiveData<Resource<IFavoriteSchedule>> addFavoriteSchedule(IFavoriteSchedule schedule);

    /**
     * Despite its name, the argument is a full FavoritePlaceRequest, not an id.
     */
    public abstract LiveData<Resource<IFavoritePlace>> addFavoritePlace(FavoritePlaceRequest favoritePlaceId);

    public abstract LiveData<Resource<List<IFavoritePlace>>> getFavoritePlaces();

    public abstract LiveData<Resource<IFavoritePlace>> getFavoritePlace(String id);

    public abstract LiveData<Resource<List<IFavoriteSearch>>> getFavoriteJourneys();

    public abstract LiveData<Resource<Void>> removeFavoritePlace(String favoriteId);

    /**
     * Updating takes both the new request data and the id of the favorite to change.
     */
    public abstract LiveData<Resource<IFavoritePlace>> updateFavoritePlace(FavoritePlaceRequest favoritePlaceRequest, String favoriteId);
}
