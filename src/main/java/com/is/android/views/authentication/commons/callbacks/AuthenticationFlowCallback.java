/*
 * Extends the flow callbacks with the credential login and social login requests that
 * authentication fragments send.
 */
package com.is.android.views.authentication.commons.callbacks;

public interface AuthenticationFlowCallback extends FlowCallback{
    void doLogin(String login, String password);

    void doSocialLogin();
}
