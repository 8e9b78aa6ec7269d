package com.is.android.data.local.cachedmanager;

/**
 * An object that an {@link ObjectCachedManager} keeps: it is found again by its cache id.
 */
public interface CachedObject {

    String getCacheId();
}
