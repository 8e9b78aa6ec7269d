package com.is.android.views.ads.create;

/**
 * Told by the ad creation screen once the server has created the ad.
 */
public interface CreateAdCallback {
    void adCreated();
}
