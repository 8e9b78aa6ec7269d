/*
 * Binds an ISTag to a Boolean value, handing the key and value unchanged to the superclass
 * constructor.
 */
package com.calberio.tagmanager.tags;

import android.content.Context;

import com.calberio.sdk.models.ISTag;

public class BooleanTag extends ISTag<Boolean> {

    public BooleanTag(String key, Boolean value) {
        super(key, value);
    }

    @Override
    protected String formatTags(Context context) {
        return null;
    }
}
