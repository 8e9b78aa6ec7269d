/*
 * Contract for sending an event category and action with a tag list, and for listing the tracker's
 * keys.
 */
package com.calberio.tagmanager.interfaces;

import android.content.Context;

import com.calberio.sdk.models.ISTag;

import java.util.List;

public interface ISTracker {

    void track(String eventCategory, String eventAction, List<ISTag> tags, boolean formatted, Context context);
    List<String> getKeys();
}
