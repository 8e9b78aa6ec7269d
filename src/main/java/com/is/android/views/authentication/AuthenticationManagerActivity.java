/*
 * Base activity for authentication flows backed by an AuthenticationDataManager: it forwards
 * Google sign-in results to the shared Google social instance and leaves doLogin and doSocialLogin
 * empty for subclasses to override.
 */
package com.is.android.views.authentication;

import android.content.Intent;

import com.is.android.domain.user.datasource.UserManager;
import com.is.android.views.authentication.commons.ManagerActivity;
import com.is.android.views.authentication.commons.callbacks.AuthenticationFlowCallback;
import com.is.android.views.authentication.commons.managers.AuthenticationDataManager;
import com.is.android.views.user.Provider;
import com.is.android.views.user.register.SocialGoogle;

public abstract class AuthenticationManagerActivity<T extends AuthenticationDataManager> extends ManagerActivity<T> implements AuthenticationFlowCallback {

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // AuthenticationFlowBaseFragment starts the Google sign-in intent on the activity with
        // this same provider code, so its result arrives here and is passed to the SocialGoogle
        // instance that UserManager returns for this activity.
        if (requestCode == Provider.GOOGLE.getCode()) {
            UserManager.getSocialInstance(SocialGoogle.class,this).onActivityResult(requestCode,resultCode,data);
        }
    }

    @Override
    public void doLogin(String login, String password) {

    }

    @Override
    public void doSocialLogin() {

    }
}
