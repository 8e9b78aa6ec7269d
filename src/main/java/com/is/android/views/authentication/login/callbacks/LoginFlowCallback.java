/*
 * Actions the login fragments invoke on their host: opening password recovery and submitting a
 * reset email.
 */
package com.is.android.views.authentication.login.callbacks;

import com.is.android.views.authentication.commons.callbacks.AuthenticationFlowCallback;

public interface LoginFlowCallback extends AuthenticationFlowCallback {

    void onForget();

    void resetPassword(String email);
}
