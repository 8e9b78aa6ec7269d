/*
 * Binds an ISTag to a String value, handing the key and value unchanged to the superclass
 * constructor.
 */
package com.calberio.tagmanager.tags;

import android.content.Context;

import com.calberio.sdk.models.ISTag;

public class BaseTag extends ISTag<String>{

    public BaseTag(String key, String value) {
        super(key, value);
    }

    @Override
    protected String formatTags(Context context) {
        return null;
    }
}
