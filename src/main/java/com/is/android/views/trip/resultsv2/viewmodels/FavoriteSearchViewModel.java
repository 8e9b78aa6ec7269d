/*
 * Holds the favourite trip searches for a screen and passes reorder and remove requests to the
 * shared FavoritesManager. The list is driven by a trigger event. Each list() call fires it, and
 * switchMap swaps in a fresh LiveData from getFavoriteJourneys, so no load starts before the first
 * list(). updateOrder and remove each return their own LiveData that carries only the status and
 * error of the operation.
 */
package com.is.android.views.trip.resultsv2.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.calberio.sdk.data.commons.Resource;
import com.calberio.sdk.data.commons.SingleLiveEvent;
import com.is.android.domain.favorites.FavoritesManager;
import com.is.android.favorites.FavoritesConfigurationProvidingApp;
import com.is.android.favorites.repository.local.domain.IFavoriteSearch;

import java.util.List;

/**
 * The user's favourite trip searches: loaded on each list(), reordered and removed.
 */
public class FavoriteSearchViewModel extends AndroidViewModel {

    private final FavoritesManager manager;
    private final SingleLiveEvent<Void> refreshSwitch = new SingleLiveEvent<>();
    private final LiveData<Resource<List<IFavoriteSearch>>> favorites;

    public FavoriteSearchViewModel(@NonNull Application application) {
        super(application);
        // The cast needs the Application to implement FavoritesConfigurationProvidingApp; any
        // other Application throws ClassCastException here.
        manager = FavoritesManager.getInstance((FavoritesConfigurationProvidingApp) application);
        favorites = Transformations.switchMap(refreshSwitch, e -> manager.getFavoriteJourneys());
    }

    public LiveData<Resource<List<IFavoriteSearch>>> getFavorites() {
        return favorites;
    }

    public void list() {
        refreshSwitch.call();
    }

    public LiveData<Resource<List<IFavoriteSearch>>> updateOrder(List<String> favoriteIds) {
        // The data is replaced by null, so a caller learns only whether the reorder worked and
        // must call list() to see the new order.
        return Transformations.map(manager.updateFavoriteSearchOrder(favoriteIds),
                r -> new Resource<List<IFavoriteSearch>>(r.status, null, r.error));
    }

    public LiveData<Resource<IFavoriteSearch>> remove(String favoriteId) {
        return Transformations.map(manager.removeFavoriteSearch(favoriteId),
                r -> new Resource<IFavoriteSearch>(r.status, null, r.error));
    }
}
