package com.is.android.views.favorites.favoritedestinations;

import com.is.android.favorites.repository.local.db.entity.FavoritePlace;

/**
 * Told which icon (home, work, star…) the user picked for a favourite place.
 */
public interface IFavoriteIconSelected {
    void onFavoriteIconSelected(FavoritePlace.Icon icon);
}
