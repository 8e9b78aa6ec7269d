/*
 * Keeps an in-memory list of next-departure favorites copied from FavoriteNextDeparturesDatabase,
 * and reloads it from the database each time getFavorites is called. Changes are written to the
 * database first. When a favorite's position changes, updateFavorite also asks the database to
 * reorder the others. majNextDeparturesFavorite applies changed places to the matching favorites:
 * those that became addresses are deleted and the ones after them renumbered, the rest are
 * updated. getFavoritesSchedules returns the reloaded list wrapped as IFavoriteSchedule items.
 */
package com.is.android.domain.favorites.schedules.datasource;

import android.content.Context;
import android.text.TextUtils;

import com.calberio.sdk.data.commons.Resource;
import com.is.android.domain.favorites.schedules.LegacyFavoriteSchedule;
import com.is.android.domain.network.location.Place;
import com.is.android.favorites.repository.local.domain.IFavoriteSchedule;

import java.util.ArrayList;
import java.util.List;

public class LegacyFavoriteSchedulesManager {

    private FavoriteNextDeparturesDatabase mDatabase;

    /**
     * Snapshot of the stored favorites. updateList replaces it as a whole, so a list handed out
     * earlier keeps the old objects.
     */
    private List<FavoriteNextDeparture> mFavorites;

    public LegacyFavoriteSchedulesManager(Context context) {
        // Starts empty, so isExists matches nothing until updateList or getFavorites has loaded
        // the database.
        this(context, new ArrayList<>());
    }

    private LegacyFavoriteSchedulesManager(Context context, List<FavoriteNextDeparture> list) {
        super();
        mDatabase = new FavoriteNextDeparturesDatabase(context);
        this.mFavorites = list;
    }

    public void updateList() {
        this.mFavorites = mDatabase.getFavoriteNextDepartures();
    }

    public List<FavoriteNextDeparture> getFavorites() {
        updateList();
        return mFavorites;
    }

    public void setFavorites(List<FavoriteNextDeparture> list) {
        this.mFavorites = list;
    }

    /**
     * Deletes the row, then reloads the list and moves every favorite ranked after it up by one,
     * saving each through updateFavorite. Example: removing position 2 from positions 1 to 4 turns
     * 3 and 4 into 2 and 3. The result is only that of the delete.
     */
    private boolean removeFavoriteNextDepartures(FavoriteNextDeparture favoriteNextDeparture) {
        boolean removeFavoriteNextDeparture = mDatabase.removeFavoriteNextDeparture(favoriteNextDeparture);
        for (FavoriteNextDeparture fnd : getFavorites()) {
            if (fnd.getPositionInFavorites() > favoriteNextDeparture.getPositionInFavorites()) {
                fnd.setPositionInFavorites(fnd.getPositionInFavorites() - 1);
                updateFavorite(fnd);
            }
        }
        return removeFavoriteNextDeparture;
    }

    public boolean removeFavoriteNextDepartures(String idFavorite) {
        return mDatabase.removeFavoriteNextDeparture(idFavorite);
    }

    public void removeAllFavoriteNextDepartures() {
        mDatabase.removeAllFavoriteNextDeparture();
    }

    /**
     * Only places with getHaschanged() == 1 that match a loaded favorite are applied. Matching
     * goes through mFavorites, so the list must be loaded first.
     */
    public void majNextDeparturesFavorite(List<Place> places) {
        for (Place place : places) {
            FavoriteNextDeparture fnd = isExists(place);
            if (fnd != null && place.getHaschanged() == 1) {
                updatePlace(fnd, place);
            }

        }
    }

    private void updatePlace(FavoriteNextDeparture favoriteNextDeparture, Place place) {
        // A favorite whose place has become an address is removed instead of updated, which also
        // renumbers the favorites after it.
        if ("ADDRESS".equals(place.getNewtype())) {
            removeFavoriteNextDepartures(favoriteNextDeparture);
        } else {
            favoriteNextDeparture.setType(place.getNewtype());
            favoriteNextDeparture.setId(place.getNewid());
            favoriteNextDeparture.setName(place.getNewname());
            favoriteNextDeparture.setLat(place.getNewlat());
            favoriteNextDeparture.setLon(place.getNewlon());
            // The stop area id also takes the new id, so later isExists lookups match the place
            // under its new id.
            favoriteNextDeparture.setStopAreaId(place.getNewid());
            updateFavorite(favoriteNextDeparture);
        }

    }

    public void updateFavorite(FavoriteNextDeparture favoriteNextDeparture) {
        // The stored row is read before the update so its old position can be compared. Because of
        // the &&, it is only dereferenced when the update succeeded.
        FavoriteNextDeparture oldFavorite = mDatabase.getFavoriteNextDeparture(String.valueOf(favoriteNextDeparture.getIdDatabase()));
        if (mDatabase.updateFavoriteNextDeparture(favoriteNextDeparture) && oldFavorite.getPositionInFavorites() != favoriteNextDeparture.getPositionInFavorites()) {
            updateFavoritesOrder(favoriteNextDeparture.getIdDatabase(), oldFavorite.getPositionInFavorites(), favoriteNextDeparture.getPositionInFavorites());
        }
    }

    private void updateFavoritesOrder(int idFavorite, int oldPosition, int newPosition) {
        mDatabase.updateFavoriteOrder(idFavorite, oldPosition, newPosition);
    }

    private FavoriteNextDeparture isExists(Place place) {
        for (FavoriteNextDeparture localFavorite : mFavorites) {
            if (!TextUtils.isEmpty(localFavorite.getStopAreaId()) && localFavorite.getStopAreaId().equals(place.getId())) {
                return localFavorite;
            }
        }
        return null;
    }

    /**
     * Reloads from the database and always reports success. An empty store gives an empty list.
     */
    public Resource<List<IFavoriteSchedule>> getFavoritesSchedules() {

        List<IFavoriteSchedule> favoritesSchedules = new ArrayList<>();

        for (FavoriteNextDeparture fav : getFavorites()) {
            favoritesSchedules.add(new LegacyFavoriteSchedule(fav));
        }

        return Resource.success(favoritesSchedules);
    }
}
