/*
 * Wraps an old FavoriteTripSearch so the new favourites can read and edit it. The ids and the
 * label are copied from it at construction. The place getters and setters go through the
 * TripParameter it holds, turning POIs into ISPlaces and back. With no data or no trip parameter,
 * the getters return null or empty and the setters do nothing.
 */
package com.is.android.domain.favorites.journey;

import com.is.android.domain.favorites.search.FavoriteTripSearch;
import com.is.android.domain.trip.TripParameter;
import com.is.android.favorites.domain.ISMode;
import com.is.android.favorites.domain.ISPlace;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An old favourite trip search seen as a favourite search of the new favourites.
 */
public class LegacyFavoriteSearch extends com.is.android.favorites.repository.local.db.entity.FavoriteItem<FavoriteTripSearch> implements com.is.android.favorites.repository.local.domain.IFavoriteSearch<FavoriteTripSearch> {


    public LegacyFavoriteSearch(FavoriteTripSearch favoriteTripSearch) {
        setData(favoriteTripSearch);
        // The cache id of the search serves as both the favourite id and the item id.
        setFavoriteId(favoriteTripSearch.getCacheId());
        setId(favoriteTripSearch.getCacheId());
        setLabel(favoriteTripSearch.getName());
    }

    private TripParameter trip() {
        return getData() == null ? null : getData().getTripParameter();
    }

    @Override
    public ISPlace getFrom() {
        return trip() == null || trip().getFrom() == null ? null : trip().getFrom().toISPlace();
    }

    @Override
    public void setFrom(ISPlace from) {
        if (trip() != null) trip().setFrom(com.is.android.domain.poi.POI.fromISPlace(from));
    }

    @Override
    public ISPlace getTo() {
        return trip() == null || trip().getTo() == null ? null : trip().getTo().toISPlace();
    }

    @Override
    public void setTo(ISPlace to) {
        if (trip() != null) trip().setTo(com.is.android.domain.poi.POI.fromISPlace(to));
    }

    @Override
    public List<ISPlace> getVia() {
        List<ISPlace> via = new ArrayList<>();
        // The old trip holds at most one via point, so this list has zero or one entry.
        if (trip() != null && trip().getVia() != null) via.add(trip().getVia().toISPlace());
        return via;
    }

    @Override
    public void setVia(List<ISPlace> via) {
        // Only the first via place is kept, and a null or empty list clears the via point.
        if (trip() != null) trip().setVia(via == null || via.isEmpty() ? null : com.is.android.domain.poi.POI.fromISPlace(via.get(0)));
    }

    /**
     * The old searches kept no modes: all modes.
     */
    @Override
    public List<ISMode> getModes() {
        return Collections.emptyList();
    }

    /**
     * Ignored, because the wrapped search has nowhere to store modes.
     */
    @Override
    public void setModes(List<ISMode> modes) {
    }
}
