/*
 * Exposes favorite lines, their reordering and their removal to a screen through FavoritesManager,
 * as LiveData of Resource states. Loading is driven by refreshSwitch: the LiveData from
 * getFavoriteLines stays silent until refreshData fires, and each firing swaps in a fresh query
 * from the manager. Removing a line with alert monitoring first drops that subscription through
 * AlertingCompat, and only then removes the favorite.
 */
package com.is.android.views.favorites.favoritelines.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;

import com.calberio.sdk.data.commons.Resource;
import com.calberio.sdk.data.commons.SingleLiveEvent;
import com.calberio.sdk.managers.network.ISApiError;
import com.is.android.domain.alerting.AlertingCompat;
import com.is.android.domain.favorites.FavoritesManager;
import com.is.android.favorites.FavoritesConfigurationProvidingApp;
import com.is.android.favorites.repository.local.domain.IFavoriteLine;

import java.util.List;

import kotlin.Unit;

public class FavoriteLinesListFragmentViewModel extends AndroidViewModel {

    private FavoritesManager manager;
    private LiveData<Resource<List<IFavoriteLine>>> lines;
    /**
     * Fired by refreshData; only the firing matters, the payload is unused.
     */
    private SingleLiveEvent<Void> refreshSwitch = new SingleLiveEvent<>();

    public FavoriteLinesListFragmentViewModel(Application application) {
        super(application);
        this.manager = FavoritesManager.getInstance((FavoritesConfigurationProvidingApp) getApplication());
    }

    public LiveData<Resource<List<IFavoriteLine>>> getFavoriteLines() {
        // Built once and cached, so every observer shares one switchMap and each refresh reaches
        // all of them.
        if (this.lines == null) {
            // switchMap drops the previous manager source when a new one comes in, so only the
            // latest load delivers results.
            this.lines = Transformations.switchMap(refreshSwitch, (e) ->
                    manager.getFavoriteLines()
            );
        }
        return lines;
    }

    public void refreshData() {
        refreshSwitch.call();
    }

    public LiveData<Resource<Void>> updateFavoriteLineOrder(List<String> ids) {
        return manager.updateFavoriteLine(ids);
    }

    public LiveData<Resource<Void>> removeFavorite(String lineId, String direction) {
        if (AlertingCompat.hasAlertingOrStifMonitoringEnabledForLines() && AlertingCompat.isLineSubscribedForAlerting(lineId)) {
            MediatorLiveData<Resource<Void>> result = new MediatorLiveData<>();
            // Observers see loading while the subscription removal runs.
            result.postValue(Resource.loading(null));
            AlertingCompat.removeSubscriptionForLineId(
                    lineId,
                    null,
                    () -> {
                        // On success, every state from the manager's removal is forwarded into
                        // result, so it ends with that call's outcome.
                        result.addSource(
                                manager.removeFavoriteLine(lineId, direction),
                                result::postValue
                        );
                        return Unit.INSTANCE;
                    },
                    e -> {
                        // A failed subscription removal reports an error and the favorite is kept.
                        result.postValue(Resource.error(new ISApiError(500, "", "Cannot remove monitoring"), null));
                        return Unit.INSTANCE;
                    }
            );
            return result;
        } else {
            // When the line has no alerting, the manager's removal is returned as is.
            return manager.removeFavoriteLine(lineId, direction);
        }
    }
}
