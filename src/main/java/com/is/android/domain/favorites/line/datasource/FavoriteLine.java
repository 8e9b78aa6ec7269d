/*
 * A Gson-serialised holder of one Line, identified in the cache by that line's id.
 */
package com.is.android.domain.favorites.line.datasource;

import com.google.gson.annotations.SerializedName;
import com.is.android.domain.network.location.line.Line;

/**
 * A favourite line as the old favourites kept it.
 */
public class FavoriteLine implements com.is.android.data.local.cachedmanager.CachedObject {

    @SerializedName("line")
    private Line line;

    public FavoriteLine() {
    }

    public Line getLine() {
        return line;
    }

    public void setLine(Line line) {
        this.line = line;
    }

    public FavoriteLine(Line line) {
        this.line = line;
    }

    @Override
    public String getCacheId() {
        // With no line set, the cache id is null.
        return line == null ? null : line.getId();
    }
}
