package com.is.android.data.local.cachedmanager;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of objects kept in memory and on disk, each found again by its cache id. The disk is read
 * on first use and written after every change.
 *
 * @param <T> the type of the objects kept
 */
public abstract class ObjectCachedManager<T extends CachedObject> {

    private final ObjectCachedManagerBaseDiskCache<T> cache;

    private final Class<T> type;

    private List<T> objects;

    protected ObjectCachedManager(ObjectCachedManagerBaseDiskCache<T> cache, Class<T> type) {
        this.cache = cache;
        this.type = type;
    }

    private synchronized List<T> objects() {
        if (objects == null) {
            objects = cache.load(type);
        }
        return objects;
    }

    private int indexOf(String id) {
        List<T> list = objects();
        for (int i = 0; i < list.size(); i++) {
            if (id != null && id.equals(list.get(i).getCacheId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A copy of the objects, in their order.
     */
    public synchronized List<T> getAll() {
        return new ArrayList<>(objects());
    }

    public synchronized T get(String id) {
        int index = indexOf(id);
        return index < 0 ? null : objects().get(index);
    }

    public synchronized boolean contains(String id) {
        return indexOf(id) >= 0;
    }

    public synchronized int size() {
        return objects().size();
    }

    /**
     * Adds the object at the end, or replaces in place the one with the same cache id.
     */
    public synchronized void insert(T object) {
        int index = indexOf(object.getCacheId());
        if (index < 0) {
            objects().add(object);
        } else {
            objects().set(index, object);
        }
        cache.save(objects());
    }

    /**
     * Puts the object first, removing the one with the same cache id.
     */
    public synchronized void insertAtFirstPosition(T object) {
        int index = indexOf(object.getCacheId());
        if (index >= 0) {
            objects().remove(index);
        }
        objects().add(0, object);
        cache.save(objects());
    }

    /**
     * Removes the object with this cache id and returns it, or null when none has it.
     */
    public synchronized T remove(String id) {
        int index = indexOf(id);
        if (index < 0) {
            return null;
        }
        T removed = objects().remove(index);
        cache.save(objects());
        return removed;
    }

    /**
     * Replaces the objects by these, in their order.
     */
    public synchronized void set(List<T> objects) {
        this.objects = new ArrayList<>(objects);
        cache.save(this.objects);
    }

    public synchronized void removeAll() {
        objects().clear();
        cache.save(objects());
    }
}
