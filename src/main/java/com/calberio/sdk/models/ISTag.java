package com.calberio.sdk.models;

import android.content.Context;

/**
 * A tracking property: a key with its value, sent along with an analytics event.
 */
public abstract class ISTag<T> {

    private final String key;
    private final T value;

    public ISTag(String key, T value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public T getValue() {
        return value;
    }

    /**
     * The value as the tracker shows it; null when the plain value is sent.
     */
    protected abstract String formatTags(Context context);

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
