/*
 * Loads the user's favorite schedules as LiveData and forwards update and delete requests, all
 * through one FavoritesManager. Nothing is loaded until refreshData fires the refresh event. Each
 * firing makes switchMap drop the previous source and observe a fresh LiveData from the manager.
 * The nested holder pairs one favorite with its latest next-departures response.
 */
package com.is.android.views.schedules.favoritesv2;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.calberio.sdk.data.commons.Resource;
import com.calberio.sdk.data.commons.SingleLiveEvent;
import com.is.android.data.remote.response.NextDeparturesResponse;
import com.is.android.domain.favorites.FavoritesManager;
import com.is.android.favorites.FavoritesConfigurationProvidingApp;
import com.is.android.favorites.repository.local.domain.IFavoriteSchedule;

import java.util.List;

public class FavoriteNextDeparturesV2FragmentViewModel extends AndroidViewModel {

    private FavoritesManager manager;

    /**
     * Pairs a favorite with the response fetched for it; the response may be null while it has not
     * been loaded.
     */
    public static class FavoriteScheduleWithNextDepartures {
        private IFavoriteSchedule favoriteSchedule;
        private NextDeparturesResponse nextDeparture;
        /**
         * Starts true, so a new entry counts as refreshing until setRefreshing(false) is called.
         */
        private boolean isRefreshing = true;

        public FavoriteScheduleWithNextDepartures(IFavoriteSchedule favoriteSchedule, NextDeparturesResponse nextDeparture) {
            this.favoriteSchedule = favoriteSchedule;
            this.nextDeparture = nextDeparture;
        }

        public IFavoriteSchedule getFavoriteSchedule() {
            return favoriteSchedule;
        }

        public void setFavoriteSchedule(IFavoriteSchedule favoriteSchedule) {
            this.favoriteSchedule = favoriteSchedule;
        }

        public NextDeparturesResponse getNextDeparture() {
            return nextDeparture;
        }

        public void setNextDeparture(NextDeparturesResponse nextDeparture) {
            this.nextDeparture = nextDeparture;
        }

        public boolean isRefreshing() {
            return isRefreshing;
        }

        public void setRefreshing(boolean refreshing) {
            isRefreshing = refreshing;
        }
    }

    /**
     * Carries no value; each call() only tells switchMap to query the manager again.
     */
    private SingleLiveEvent<Void> refreshSwitch = new SingleLiveEvent<>();

    private LiveData<Resource<List<IFavoriteSchedule>>> schedules;

    public FavoriteNextDeparturesV2FragmentViewModel(@NonNull Application application) {
        super(application);
        // Casts the Application, so an app class that does not implement
        // FavoritesConfigurationProvidingApp fails here with ClassCastException.
        manager = FavoritesManager.getInstance((FavoritesConfigurationProvidingApp) getApplication());
    }

    public void refreshData() {
        refreshSwitch.call();
    }

    public LiveData<Resource<List<IFavoriteSchedule>>> getFavoriteSchedules() {
        // Built once and cached, so every caller shares the same switchMap chain and refreshData
        // reaches all of them.
        if (schedules == null) {
            schedules = Transformations.switchMap(refreshSwitch, input -> manager.getFavoriteSchedules());
        }
        return schedules;
    }

    /**
     * Returns the manager's LiveData directly; the result is reported only once it is observed.
     */
    public LiveData<Resource<Void>> updateFavoriteSchedule(List<String> ids) {
        return manager.updateFavoriteSchedule(ids);
    }
    public LiveData<Resource<Void>> deleteFavoriteSchedule(String id) {
        return manager.removeFavoriteSchedule(id);
    }
}
