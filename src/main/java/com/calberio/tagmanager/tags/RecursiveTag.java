/*
 * Binds an ISTag to a list of other ISTags, so tags can nest; the key and list go unchanged to the
 * superclass constructor.
 */
package com.calberio.tagmanager.tags;

import android.content.Context;

import com.calberio.sdk.models.ISTag;

import java.util.List;

public class RecursiveTag extends ISTag<List<ISTag> > {

    public RecursiveTag(String key, List<ISTag> value) {
        super(key, value);
    }

    @Override
    protected String formatTags(Context context) {
        return null;
    }
}
