package com.is.android.favorites.repository.local.domain;

import android.location.Location;

import com.is.android.favorites.domain.ISPlace;
import com.is.android.favorites.repository.local.db.entity.FavoritePlace;

import java.util.List;

/**
 * A favorite place: what it is, its icon, and where it is.
 */
public interface IFavoritePlace<T> extends IFavorite<T> {

    ISPlace.Type getType();

    FavoritePlace.Icon getPicto();

    String getAddressName();

    String getCity();

    String getPostCode();

    Location getPosition();

    List<String> getModes();
}
