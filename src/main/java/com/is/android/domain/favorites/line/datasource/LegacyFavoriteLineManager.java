/*
 * Keeps favorite lines in a disk cache stored as "fav_lines", reached through one lazily created
 * instance. getFavoriteLines turns each stored FavoriteLine into a LegacyFavoriteLine adapter
 * whose order is its position. removeAllFavoriteLines clears the whole store.
 */
package com.is.android.domain.favorites.line.datasource;

import com.calberio.log.Timber;
import com.calberio.sdk.data.commons.Resource;
import com.is.android.data.local.cachedmanager.ObjectCachedManager;
import com.is.android.data.local.cachedmanager.ObjectCachedManagerBaseDiskCache;
import com.is.android.data.local.cachedmanager.ObjectCachedManagerDiskCache;
import com.is.android.domain.favorites.line.LegacyFavoriteLine;
import com.is.android.domain.network.location.line.Line;
import com.is.android.favorites.repository.local.domain.IFavoriteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * Manage Favorite Lines
 */
public class LegacyFavoriteLineManager extends ObjectCachedManager<FavoriteLine> {

	private static final String FILENAME = "fav_lines";

	private static LegacyFavoriteLineManager instance;

	private LegacyFavoriteLineManager(ObjectCachedManagerBaseDiskCache<FavoriteLine> cache) {
		super(cache, FavoriteLine.class);
	}

	public static LegacyFavoriteLineManager getInstance() {
		// The instance is built on the first call and returned unchanged on every later one.
		if (instance == null) {
			instance = new LegacyFavoriteLineManager(new ObjectCachedManagerDiskCache<>(FILENAME));
		}
		return instance;
	}

	/**
	 * Always returns a success Resource; an empty store gives an empty list.
	 */
	public Resource<List<IFavoriteLine>> getFavoriteLines() {
		final List<IFavoriteLine> favoriteLines = new ArrayList<>();
		int order = 0;
		for (FavoriteLine favoriteLine : getAll()) {
			// The running counter gives orders 0, 1, 2 and so on, following getAll iteration
			// order.
			final IFavoriteLine<Line> legacyFavoriteLine = new LegacyFavoriteLine(favoriteLine, order);
			favoriteLines.add(legacyFavoriteLine);
			order++;
		}
		return Resource.success(favoriteLines);
	}

	public void removeAllFavoriteLines() {
		// Writes a debug log line before the store is cleared.
		Timber.d("removeAll");
		removeAll();
	}
}
