/*
 * Results the login data manager reports back to the host activity, on top of the shared
 * authentication callbacks.
 */
package com.is.android.views.authentication.login.callbacks;

import com.is.android.views.authentication.commons.callbacks.AuthenticationDataManagerCallback;

public interface LoginDataManagerCallback extends AuthenticationDataManagerCallback {

    void onNoSocialLogin();

    void onNotExist(String socialId, String deviceNumber);

    void onLogin();
}
