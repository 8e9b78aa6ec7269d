/*
 * Maps an id to a string and gives tags per id and action.
 */
package com.calberio.tagmanager.interfaces;

import com.calberio.sdk.models.ISTag;

import java.util.List;

public interface Trackable {

    String getMapped(String id);
    List<ISTag> getContext(String id, String action);
}
