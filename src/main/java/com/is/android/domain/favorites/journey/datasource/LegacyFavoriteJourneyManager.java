/*
 * Keeps favorite journeys in a disk cache stored under the name held in FILENAME, and finds one of
 * them by name. One shared instance is created lazily by getInstance with double-checked locking.
 * The volatile field lets other threads see the instance once it is published.
 */
package com.is.android.domain.favorites.journey.datasource;

import com.is.android.Parameters;
import com.is.android.data.local.cachedmanager.ObjectCachedManager;
import com.is.android.data.local.cachedmanager.ObjectCachedManagerBaseDiskCache;
import com.is.android.data.local.cachedmanager.ObjectCachedManagerDiskCache;
import com.is.android.domain.favorites.journey.FavoriteJourney;

public class LegacyFavoriteJourneyManager extends ObjectCachedManager<FavoriteJourney> {

	/** Filename of favorite journeys file */
	private static final String FILENAME = "fav_journeys";
	
	/** Singleton instance */
	private static volatile LegacyFavoriteJourneyManager instance;
	
	/**
	 * Private constructor of Singleton
	 */
	private LegacyFavoriteJourneyManager(ObjectCachedManagerBaseDiskCache<FavoriteJourney> cache) {
		super(cache, FavoriteJourney.class);
	}
	
	/**
	 * Returns singleton instance of LegacyFavoriteJourneyManager
	 */
	public static LegacyFavoriteJourneyManager getInstance() {
		// The outer check skips the lock once the instance exists. The inner check stops a second
		// thread that was waiting on the lock from building another instance.
		if (instance == null) {
			synchronized (LegacyFavoriteJourneyManager.class) {
				if (instance == null) {
					instance = new LegacyFavoriteJourneyManager(new ObjectCachedManagerDiskCache<>(FILENAME));
				}
			}
		}
		return instance;
	}

	/**
	 * Static and independent of cached state: it only asks the app Parameters whether the feature
	 * is on.
	 */
	public static boolean isFavoriteJourneyEnabled() {
		return Parameters.hasFavoriteJourneys();
	}
	
	
	/**
	 * Scans getAll in order and returns the first case-insensitive name match, so "home" finds
	 * "Home". It returns null when nothing matches, and also for a null favName, since
	 * equalsIgnoreCase(null) is false.
	 */
	public FavoriteJourney getFavoriteJourneyWithName(String favName) {
		for (FavoriteJourney favorite : getAll()) {
			if (favorite.getName().equalsIgnoreCase(favName)) {
				return favorite;
			}
		}
		return null;
	}
}
