package com.is.android.data.local.cachedmanager;

import java.util.List;

/**
 * Where an {@link ObjectCachedManager} keeps its objects between runs.
 *
 * @param <T> the type of the objects kept
 */
public interface ObjectCachedManagerBaseDiskCache<T> {

    /**
     * The objects kept, in their order; none when nothing was kept or the store cannot be read.
     */
    List<T> load(Class<T> type);

    void save(List<T> objects);
}
