/*
 * Passes the create, edit and remove requests for one favourite place straight to the
 * application's FavoritesManager and returns its LiveData results. It keeps no state besides the
 * manager, so each call starts its own request, and the screen observes each returned LiveData for
 * its outcome.
 */
package com.is.android.views.favorites.favoritedestinations.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.calberio.sdk.data.commons.Resource;
import com.is.android.domain.favorites.FavoritesManager;
import com.is.android.favorites.FavoritesConfigurationProvidingApp;
import com.is.android.favorites.repository.local.domain.IFavoritePlace;
import com.is.android.favorites.repository.remote.api.request.FavoritePlaceRequest;

/**
 * The favourite place being created, edited or removed.
 */
public class FavoriteDestinationCreateActivityViewModel extends AndroidViewModel {

    private final FavoritesManager manager;

    public FavoriteDestinationCreateActivityViewModel(@NonNull Application application) {
        super(application);
        // The cast requires the Application to implement FavoritesConfigurationProvidingApp;
        // otherwise creating this view model throws ClassCastException.
        manager = FavoritesManager.getInstance((FavoritesConfigurationProvidingApp) application);
    }

    public LiveData<Resource<IFavoritePlace>> getFavorite(String favoriteId) {
        return manager.getFavoritePlace(favoriteId);
    }

    public LiveData<Resource<IFavoritePlace>> addFavoritePlace(FavoritePlaceRequest request) {
        return manager.addFavoritePlace(request);
    }

    public LiveData<Resource<IFavoritePlace>> updateFavoritePlace(FavoritePlaceRequest request, String favoriteId) {
        return manager.updateFavoritePlace(request, favoriteId);
    }

    public LiveData<Resource<Void>> removeFavorite(String favoriteId) {
        return manager.removeFavoritePlace(favoriteId);
    }
}
