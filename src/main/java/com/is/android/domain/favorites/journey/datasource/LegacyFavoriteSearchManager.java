/*
 * Keeps favorite trip searches in a disk cache stored as "fav_searches", shared through one lazily
 * created instance. getFavoriteSearches wraps each stored search in a LegacyFavoriteSearch and
 * numbers it by position. The class can also delete one search by id or clear them all.
 */
package com.is.android.domain.favorites.journey.datasource;

import com.calberio.sdk.data.commons.Resource;
import com.is.android.data.local.cachedmanager.ObjectCachedManager;
import com.is.android.data.local.cachedmanager.ObjectCachedManagerBaseDiskCache;
import com.is.android.data.local.cachedmanager.ObjectCachedManagerDiskCache;
import com.is.android.domain.favorites.journey.LegacyFavoriteSearch;
import com.is.android.domain.favorites.search.FavoriteTripSearch;
import com.is.android.favorites.repository.local.domain.IFavoriteSearch;

import java.util.ArrayList;
import java.util.List;

public class LegacyFavoriteSearchManager extends ObjectCachedManager<FavoriteTripSearch> {

	/** Filename of favorite searches file */
	private static final String FILENAME = "fav_searches";
	
	/** Singleton instance */
	private static volatile LegacyFavoriteSearchManager instance;
	
	/**
	 * Private constructor of Singleton
	 */
	private LegacyFavoriteSearchManager(ObjectCachedManagerBaseDiskCache<FavoriteTripSearch> cache) {
		super(cache, FavoriteTripSearch.class);
	}
	
	/**
	 * Returns singleton instance of LegacyFavoriteSearchManager
	 */
	public static LegacyFavoriteSearchManager getInstance() {
		// Double-checked locking: the volatile field and the second null check together make sure
		// only one instance is built and published.
		if (instance == null) {
			synchronized (LegacyFavoriteSearchManager.class) {
				if (instance == null) {
					instance = new LegacyFavoriteSearchManager(new ObjectCachedManagerDiskCache<>(FILENAME));
				}
			}
		}
		return instance;
	}

	/**
	 * Always returns a success Resource, holding an empty list when nothing is stored.
	 */
	public Resource<List<IFavoriteSearch>> getFavoriteSearches() {
		final List<IFavoriteSearch> favoriteSearches = new ArrayList<>();
		int order = 0;
		for (FavoriteTripSearch favoriteTripSearch : getAll()) {
			final IFavoriteSearch<FavoriteTripSearch> legacyFavoriteSearch = new LegacyFavoriteSearch(favoriteTripSearch);
			// Order follows getAll iteration, so three stored searches get orders 0, 1 and 2.
			legacyFavoriteSearch.setOrder(order);
			favoriteSearches.add(legacyFavoriteSearch);
			order++;
		}
		return Resource.success(favoriteSearches);
	}

	/**
	 * Returns true only when remove returns a non-null value, and false when it returns null.
	 */
	public boolean deleteFavorite(String id) {
		return remove(id) != null;
	}

	public void deleteFavoriteSearches() {
		removeAll();
	}
}
