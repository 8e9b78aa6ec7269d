/*
 * Wraps FavoriteDestinationDatabase with an in-memory list of the current network's favorites,
 * which update and getFavoriteList reload from the database. majFavorite matches changed places
 * against that cached list and writes the matching ones back, so the list must be loaded first.
 * Deletes and getFavorites go straight to the database and do not touch the cache.
 */
package com.is.android.domain.favorites.place.datasource;

import com.calberio.sdk.data.commons.Resource;
import com.is.android.ISApp;
import com.is.android.domain.favorites.place.LegacyFavoritePlace;
import com.is.android.domain.network.location.Place;
import com.is.android.domain.poi.POI;
import com.is.android.favorites.repository.local.domain.IFavoritePlace;

import java.util.ArrayList;
import java.util.List;

public class LegacyFavoritePlaceManager {

    private List<FavoriteDestination> favorites;
    private FavoriteDestinationDatabase database;

    public LegacyFavoritePlaceManager() {
        this.favorites = new ArrayList<>();
        this.database = new FavoriteDestinationDatabase(ISApp.getAppContext());
    }

    public List<FavoriteDestination> getFavoriteList() {
        update();
        return favorites;
    }

    /**
     * Only places found in the cached list and flagged with haschanged equal to 1 are rewritten;
     * all others are skipped, and an empty cache matches nothing.
     */
    public void majFavorite(List<Place> changedPlaces) {
        for (Place place : changedPlaces) {
            FavoriteDestination FavoriteDestination = doesPlaceAlreadyExist(place);
            if (FavoriteDestination != null) {
                if (place.getHaschanged() == 1) {
                    updatePlace(FavoriteDestination, place);
                }
            }
        }
    }


    private void updatePlace(FavoriteDestination FavoriteDestination, Place place) {

        // ADDRESS and STOPAREA switch the mode. Any other new type keeps the old mode but still
        // replaces type, id, name and coordinates before the row is updated by its database id.
        if (place.getNewtype().equals("ADDRESS")) {
            FavoriteDestination.setMode(POI.MODE_ADDRESS);
        } else if (place.getNewtype().equals("STOPAREA")) {
            FavoriteDestination.setMode(POI.MODE_STOP);
        }
        FavoriteDestination.getData().setType(place.getNewtype());
        FavoriteDestination.getData().setId(place.getNewid());
        FavoriteDestination.getData().setName(place.getNewname());
        FavoriteDestination.getData().setLat(place.getNewlat());
        FavoriteDestination.getData().setLon(place.getNewlon());
        updateFavorite(FavoriteDestination);
    }

    private FavoriteDestination doesPlaceAlreadyExist(Place placeToFind) {
        for (FavoriteDestination FavoriteDestination : favorites) {
            // Matching uses the stored data's equals against the given place; null entries and
            // entries with null data are skipped.
            if (FavoriteDestination != null && FavoriteDestination.getData() != null && FavoriteDestination.getData().equals(placeToFind)) {
                return FavoriteDestination;
            }
        }
        return null;
    }


    private int updateFavorite(FavoriteDestination FavoriteDestination) {
        return database.updateFavorite(FavoriteDestination);
    }

    public void deleteFavoritePlaces() {
        database.deleteFavorites();
    }

    public int deleteFavorite(String favoriteId) {
        return database.deleteFavorite(favoriteId);

    }

    public void update() {
        favorites = database.getFavorites();
    }

    public List<FavoriteDestination> getFavorites() {
        return database.getFavorites();
    }

    /**
     * Reloads the cache, wraps each favorite, and returns a success resource, which is empty when
     * there are no favorites.
     */
    public Resource<List<IFavoritePlace>> getFavoritePlaces() {
        List<IFavoritePlace> list = new ArrayList<>();
        for(FavoriteDestination f : getFavoriteList()) {
            list.add(new LegacyFavoritePlace(f));
        }

        return Resource.success(list);
    }


}
