package com.is.android.views.favorites.favoritedestinations;

import com.is.android.favorites.repository.local.domain.IFavoritePlace;

/**
 * Told when a favourite place button (home, work…) is tapped, to go there.
 */
public interface FavoriteDestinationActionListener {
    void onActiveFavoriteButton(IFavoritePlace favorite);
}
