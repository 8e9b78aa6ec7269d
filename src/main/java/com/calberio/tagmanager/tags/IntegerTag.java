/*
 * Binds an ISTag to an Integer value, handing the key and value unchanged to the superclass
 * constructor.
 */
package com.calberio.tagmanager.tags;

import android.content.Context;

import com.calberio.sdk.models.ISTag;

public class IntegerTag extends ISTag<Integer>{

    public IntegerTag(String key, Integer value) {
        super(key, value);
    }

    @Override
    protected String formatTags(Context context) {
        return null;
    }
}
