/*
 * Delegates favorite-search list, add, fetch, delete and reorder calls to a FavoriteRepository,
 * and migrates searches from the legacy search store. migrateToRoom reads the legacy singleton,
 * copies the from, to, via and modes of each LegacyFavoriteSearch into a new
 * FavoriteSearchRequest, hands the batch to the migration helper and then deletes the legacy
 * searches.
 */
package com.is.android.domain.favorites;

import androidx.lifecycle.LiveData;

import com.calberio.log.Timber;
import com.calberio.sdk.data.commons.Resource;
import com.calberio.sdk.data.commons.Status;
import com.is.android.domain.favorites.journey.LegacyFavoriteSearch;
import com.is.android.domain.favorites.journey.datasource.LegacyFavoriteSearchManager;
import com.is.android.favorites.repository.FavoriteMigrationExtKt;
import com.is.android.favorites.repository.FavoriteRepository;
import com.is.android.favorites.repository.local.domain.IFavoriteSearch;
import com.is.android.favorites.repository.remote.api.request.FavoriteSearchRequest;

import java.util.ArrayList;
import java.util.List;

public class FavoriteSearchManager {

    /**
     * Obtained from the legacy singleton at field initialization; only migrateToRoom uses it.
     */
    private LegacyFavoriteSearchManager legacyFavoriteSearchManager = LegacyFavoriteSearchManager.getInstance();
    private FavoriteRepository repository;

    /**
     * Instantiates a new Journey favorites manager.
     */
    FavoriteSearchManager(FavoriteRepository repository) {
        // The constructor is package-private although the class is public, so only code in this
        // package can create one.
        this.repository = repository;
    }

    public LiveData<Resource<List<IFavoriteSearch>>> list() {
        return repository.getFavoriteSearches();
    }

    public LiveData<Resource<IFavoriteSearch>> add(FavoriteSearchRequest request) {
        return repository.addFavoriteSearch(request);
    }

    public LiveData<Resource<IFavoriteSearch>> getFavoriteJourney(String id) {
        return repository.getFavoriteJourney(id);
    }

    public LiveData<Resource<Void>> removeFavoriteSearch(String id) {
        return repository.deleteFavoriteSearch(id);
    }

    /**
     * The ids are passed through unchanged as the new order of saved searches.
     */
    public LiveData<Resource<Void>> updateFavoriteSearchOrder(List<String> lineIds) {
        return repository.updateFavoriteSearchOrder(lineIds);
    }

    void migrateToRoom() {
        Resource<List<IFavoriteSearch>> legacyFavoriteSearch = this.legacyFavoriteSearchManager.getFavoriteSearches();
        List<FavoriteSearchRequest> requestList = new ArrayList<>();
        // A failed or empty legacy read skips both the migration and the deletion of legacy
        // searches.
        if (legacyFavoriteSearch.status == Status.SUCCESS && legacyFavoriteSearch.data != null) {
            Timber.d("NB of searches : " + legacyFavoriteSearch.data.size());
            for (IFavoriteSearch favoriteSearch : legacyFavoriteSearch.data) {
                if (favoriteSearch instanceof LegacyFavoriteSearch) {
                    LegacyFavoriteSearch legacy = (LegacyFavoriteSearch) favoriteSearch;
                    // Only the four route values below are copied; no id or order is set on the
                    // new request here.
                    FavoriteSearchRequest request = new FavoriteSearchRequest<>();
                    request.setFrom(legacy.getFrom());
                    request.setTo(legacy.getTo());
                    request.setVia(legacy.getVia());
                    // The raw List cast passes the legacy modes into the request without element
                    // type checks or conversion.
                    request.setModes((List) legacy.getModes());
                    requestList.add(request);
                }
            }
            Timber.d("NB of search requests : " + requestList.size());
            // The raw cast makes the list of raw requests match the helper's parameter type; the
            // legacy searches are then deleted without checking the result.
            FavoriteMigrationExtKt.migrateLegacySearches(repository, (List) requestList);
            legacyFavoriteSearchManager.deleteFavoriteSearches();
        }
    }
}
