/*
 * Loads the favourite places of the editable list and saves their order and removals through the
 * FavoritesManager. The places come from a switchMap on a refresh event, built once in
 * getFavoritePlaces, so each refreshFavorites replaces the loaded list for the same observers.
 * updateFavoritePlaceOrder rebuilds the whole id order from the last loaded value. It therefore
 * needs the places to have been loaded first.
 */
package com.is.android.views.favorites.favoritedestinations.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.calberio.sdk.data.commons.Resource;
import com.calberio.sdk.data.commons.SingleLiveEvent;
import com.is.android.domain.favorites.FavoritesManager;
import com.is.android.favorites.FavoritesConfigurationProvidingApp;
import com.is.android.favorites.repository.local.domain.IFavoritePlace;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourite places of the list, with their order and removal. They load when refreshFavorites
 * is called.
 */
public class FavoriteDestinationsListFragmentViewModel extends AndroidViewModel {

    private final FavoritesManager manager;
    private final SingleLiveEvent<Void> refreshSwitch = new SingleLiveEvent<>();
    private LiveData<Resource<List<IFavoritePlace>>> places;

    public FavoriteDestinationsListFragmentViewModel(@NonNull Application application) {
        super(application);
        manager = FavoritesManager.getInstance((FavoritesConfigurationProvidingApp) application);
    }

    public LiveData<Resource<List<IFavoritePlace>>> getFavoritePlaces() {
        if (places == null) {
            places = Transformations.switchMap(refreshSwitch, e -> manager.getFavoritePlaces());
        }
        return places;
    }

    public void refreshFavorites() {
        refreshSwitch.call();
    }

    /**
     * Puts the place at its new order (set on it) among the places last loaded and saves the order
     * of them all.
     */
    public LiveData<Resource<Void>> updateFavoritePlaceOrder(IFavoritePlace moved) {
        List<String> ids = new ArrayList<>();
        // The last loaded list, or null before any load; in that case only the moved place's id is
        // sent.
        Resource<List<IFavoritePlace>> current = getFavoritePlaces().getValue();
        if (current != null && current.data != null) {
            for (IFavoritePlace place : current.data) {
                if (!place.getFavoriteId().equals(moved.getFavoriteId())) {
                    ids.add(place.getFavoriteId());
                }
            }
        }
        // The order set on the place is clamped into the list of the other ids. Moving c to order
        // 0 from [a, b, c] leaves [a, b] and gives [c, a, b]. An order of 5 puts it last, at index
        // 2, and an order of -1 puts it first.
        ids.add(Math.max(0, Math.min(moved.getOrder(), ids.size())), moved.getFavoriteId());
        return manager.updateFavoritePlaceOrder(ids);
    }

    public LiveData<Resource<Void>> removeFavorite(String favoriteId) {
        return manager.removeFavoritePlace(favoriteId);
    }
}
