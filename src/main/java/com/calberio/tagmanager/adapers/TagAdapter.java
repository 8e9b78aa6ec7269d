/*
 * Base for analytics adapters: stores a token, runs the subclass's init during construction, and
 * decides whether an action is tracked by looking it up in getKeys().
 */
package com.calberio.tagmanager.adapers;

import android.content.Context;

import com.calberio.sdk.models.ISTag;
import com.calberio.tagmanager.interfaces.ISTracker;

import java.util.HashMap;
import java.util.List;

public abstract class TagAdapter implements ISTracker {
    protected HashMap<String, String> constantKeys;
    public static final String TYPE_EVENT = "event";
    public static final String TYPE_PAGE = "page";
    protected boolean debugEnable = false;

    protected final String token;

    public TagAdapter(Context context, final String token) {
        this.token = token;
        // token is set first so init can use it, but constantKeys is created only afterwards, so
        // an init override sees it as null.
        init(context);
        constantKeys = new HashMap<>();
    }


    protected abstract void init(Context context);

    public boolean isTracking(String action, String label, List<ISTag> tags) {
        return getKeys().contains(action);
    }

    public void setDebug(Context context, boolean active) {
        debugEnable = active;
        initDebug(context, active);
    }

    protected abstract void initDebug(Context context, boolean active);

    public String getToken() {
        return token;
    }

    public abstract String getName();

}
