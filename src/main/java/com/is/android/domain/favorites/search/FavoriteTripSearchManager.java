/*
 * Provides the one disk-backed ObjectCachedManager for FavoriteTripSearch objects, stored under
 * the cache name fav_searches, and reports through Parameters whether the feature is switched on.
 */
package com.is.android.domain.favorites.search;

import com.is.android.Parameters;
import com.is.android.data.local.cachedmanager.ObjectCachedManager;
import com.is.android.data.local.cachedmanager.ObjectCachedManagerBaseDiskCache;
import com.is.android.data.local.cachedmanager.ObjectCachedManagerDiskCache;

public class FavoriteTripSearchManager extends ObjectCachedManager<FavoriteTripSearch> {

    private final static String FILENAME = "fav_searches";

    private FavoriteTripSearchManager(ObjectCachedManagerBaseDiskCache<FavoriteTripSearch> objectCachedManagerDiskCache) {
        super(objectCachedManagerDiskCache, FavoriteTripSearch.class);
    }

    public static FavoriteTripSearchManager getInstance() {
        return FavoriteTripSearchManagerLazyHolder.INSTANCE;
    }

    /**
     * Lazy holder: the instance is built on the first getInstance call, and JVM class
     * initialization ensures it is built only once, even across threads.
     */
    private static class FavoriteTripSearchManagerLazyHolder {
        private static final FavoriteTripSearchManager INSTANCE = new FavoriteTripSearchManager(
                new ObjectCachedManagerDiskCache<>(FILENAME)
        );
    }

    public static boolean isFavoriteTripSearchEnabled() {
        return Parameters.hasFavoriteTripsearch();
    }
}
