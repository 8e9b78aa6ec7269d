package com.is.android.views.authentication.login.callbacks;

/**
 * Told when a social account is found on the server.
 */
public interface SocialLoginCallback {
    void onUserFound();
}
