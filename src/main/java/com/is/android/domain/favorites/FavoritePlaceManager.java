/*
 * Gives callers favorite-place operations (list, fetch one, add, update, reorder, delete) by
 * delegating each to a FavoriteRepository, and moves places kept by the legacy place manager into
 * that repository. The legacy manager is fetched from the Contents singleton when the object is
 * built. migrateToRoom acts only when the legacy read succeeds with data: it converts each
 * LegacyFavoritePlace through FavoritePlaceRequest.buildFrom, passes the list to the migration
 * helper and then deletes the legacy places.
 */
package com.is.android.domain.favorites;

import androidx.lifecycle.LiveData;

import com.calberio.log.Timber;
import com.calberio.sdk.data.commons.Resource;
import com.calberio.sdk.data.commons.Status;
import com.is.android.Contents;
import com.is.android.domain.favorites.place.LegacyFavoritePlace;
import com.is.android.domain.favorites.place.datasource.LegacyFavoritePlaceManager;
import com.is.android.favorites.repository.FavoriteMigrationExtKt;
import com.is.android.favorites.repository.FavoriteRepository;
import com.is.android.favorites.repository.local.domain.IFavoritePlace;
import com.is.android.favorites.repository.remote.api.request.FavoritePlaceRequest;

import java.util.ArrayList;
import java.util.List;

class FavoritePlaceManager {

    private LegacyFavoritePlaceManager legacyFavoritePlaceManager;
    private FavoriteRepository repository;

    FavoritePlaceManager(FavoriteRepository repository) {
        // Creating this manager requires Contents.get() to be available, since the legacy manager
        // is looked up here rather than on first use.
        legacyFavoritePlaceManager = Contents.get().getLegacyFavoritePlaceManager();
        this.repository = repository;
    }

    public LiveData<Resource<List<IFavoritePlace>>> getFavoritePlaces() {
        return repository.getFavoritePlaces();
    }

    public LiveData<Resource<IFavoritePlace>> addFavoritePlace(FavoritePlaceRequest request) {
        return repository.addFavoritePlace(request);
    }

    public LiveData<Resource<IFavoritePlace>> getFavoritePlace(String placeId) {
        return repository.getFavoritePlace(placeId);
    }

    /**
     * This method takes the request first and the id second, and swaps them for the repository
     * call, which takes the id first.
     */
    public LiveData<Resource<IFavoritePlace>> updateFavoritePlace(FavoritePlaceRequest favoritePlaceRequest, String placeId) {
        return repository.updateFavoritePlace(placeId, favoritePlaceRequest);
    }

    public LiveData<Resource<Void>> updateFavoritePlaceOrder(List<String> placeIds) {
        return repository.updateFavoritePlaceOrder(placeIds);
    }

    public LiveData<Resource<Void>> removeFavoritePlace(String id) {
        return repository.deleteFavoritePlace(id);
    }

    void migrateToRoom() {
        Resource<List<IFavoritePlace>> legacyFavoritePlaces = legacyFavoritePlaceManager.getFavoritePlaces();
        List<FavoritePlaceRequest> requestList = new ArrayList<>();
        // Any status other than SUCCESS, or a null list, skips both the migration and the legacy
        // deletion.
        if (legacyFavoritePlaces.status == Status.SUCCESS && legacyFavoritePlaces.data != null) {
            Timber.d("NB of places : " + legacyFavoritePlaces.data.size());
            for (IFavoritePlace iFavoritePlace : legacyFavoritePlaces.data) {
                // Only LegacyFavoritePlace entries become requests; other IFavoritePlace entries
                // are dropped and not counted in the request total.
                if (iFavoritePlace instanceof LegacyFavoritePlace) {
                    LegacyFavoritePlace legacyFavoritePlace = (LegacyFavoritePlace) iFavoritePlace;
                    requestList.add(FavoritePlaceRequest.buildFrom(legacyFavoritePlace));
                }
            }
            Timber.d("NB of place requests : " + requestList.size());
            // The helper returns nothing that is checked, so the legacy places are deleted right
            // after this call regardless of how the migration went.
            FavoriteMigrationExtKt.migrateLegacyPlaces(repository, requestList);
            legacyFavoritePlaceManager.deleteFavoritePlaces();
        }
    }
}
