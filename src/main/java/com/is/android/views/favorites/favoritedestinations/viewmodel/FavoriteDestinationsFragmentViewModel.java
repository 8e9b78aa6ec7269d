/*
 * Exposes the favourite places as one LiveData that the screen keeps observing while the places
 * are loaded again. getFavoritePlaces builds, once, a switchMap on a refresh event. Each
 * refreshData fires that event, which asks the FavoritesManager for a new LiveData and switches
 * the observed result over to it. Nothing is loaded before the refresh event fires.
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

import java.util.List;

/**
 * The favourite places behind the shortcut buttons (home, work…), loaded again on each refresh.
 */
public class FavoriteDestinationsFragmentViewModel extends AndroidViewModel {

    private final FavoritesManager manager;
    private final SingleLiveEvent<Void> refreshSwitch = new SingleLiveEvent<>();
    private LiveData<Resource<List<IFavoritePlace>>> places;

    public FavoriteDestinationsFragmentViewModel(@NonNull Application application) {
        super(application);
        manager = FavoritesManager.getInstance((FavoritesConfigurationProvidingApp) application);
    }

    public LiveData<Resource<List<IFavoritePlace>>> getFavoritePlaces() {
        if (places == null) {
            // Built on first call and kept, so every caller observes the same LiveData and each
            // later refresh reaches all of them.
            places = Transformations.switchMap(refreshSwitch, e -> manager.getFavoritePlaces());
        }
        return places;
    }

    public void refreshData() {
        refreshSwitch.call();
    }
}
