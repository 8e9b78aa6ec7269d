/*
 * Wraps an old FavoriteDestination as a new-style favourite place. The constructor copies its
 * place, database id, name and sort order into the item. The getters derive the type, icon,
 * address parts, position and modes from that place and the destination. When the place is
 * missing, the getters return null or a default instead of failing.
 */
package com.is.android.domain.favorites.place;

import android.location.Location;
import com.is.android.domain.favorites.place.datasource.FavoriteDestination;
import com.is.android.domain.network.location.Place;
import com.is.android.domain.network.location.SearchPlace;
import com.is.android.domain.network.location.stop.StopArea;
import com.is.android.domain.poi.POI;
import com.is.android.favorites.domain.ISPlace;
import com.is.android.favorites.repository.local.db.entity.FavoritePlace;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An old favourite place seen as a favourite place of the new favourites, so it can be moved there.
 */
public class LegacyFavoritePlace extends com.is.android.favorites.repository.local.db.entity.FavoriteItem<Place> implements com.is.android.favorites.repository.local.domain.IFavoritePlace<Place> {


    private final FavoriteDestination favoriteDestination;

    public LegacyFavoritePlace(FavoriteDestination favoriteDestination) {
        this.favoriteDestination = favoriteDestination;
        setData(favoriteDestination.getData());
        // The favourite id is the old database id as text, while the item id is the place's own
        // id, or null when no place is kept.
        setFavoriteId(String.valueOf(favoriteDestination.getIdDatabase()));
        setId(favoriteDestination.getData() == null ? null : favoriteDestination.getData().getId());
        setLabel(favoriteDestination.getFavoriteName());
        setOrder(favoriteDestination.getSortId());
    }

    public FavoriteDestination getFavoriteDestination() {
        return favoriteDestination;
    }

    /**
     * Stop areas, outside places and addresses, from the kind the old favourite kept.
     */
    @Override
    public ISPlace.Type getType() {
        Place place = getData();
        // The class of the place is checked as well as the stored mode, and either one is enough,
        // so a StopArea counts as a stop area whatever its mode.
        if (place instanceof StopArea || favoriteDestination.getMode() == POI.MODE_STOP) return ISPlace.Type.STOPAREA;
        if (place instanceof SearchPlace || favoriteDestination.getMode() == 8) return ISPlace.Type.EXTERNAL_LOCATION;
        return ISPlace.Type.ADDRESS;
    }

    @Override
    public FavoritePlace.Icon getPicto() {
        // An old favourite with no icon gets the star.
        return favoriteDestination.getIconFavId() == null ? FavoritePlace.Icon.STAR : favoriteDestination.getIconFavId();
    }

    @Override
    public String getAddressName() {
        return getData() == null ? null : getData().getName();
    }

    @Override
    public String getCity() {
        return getData() == null ? null : getData().getCity();
    }

    @Override
    public String getPostCode() {
        return getData() == null ? null : getData().getPostCode();
    }

    @Override
    public Location getPosition() {
        // Both coordinates are needed; with either one missing, no Location is returned rather
        // than a half-set one.
        if (getData() == null || getData().getLat() == null || getData().getLon() == null) return null;
        Location location = new Location("favorite");
        location.setLatitude(getData().getLat());
        location.setLongitude(getData().getLon());
        return location;
    }

    @Override
    public List<String> getModes() {
        if (getData() instanceof SearchPlace) return ((SearchPlace) getData()).getModes();
        return Collections.emptyList();
    }
}
