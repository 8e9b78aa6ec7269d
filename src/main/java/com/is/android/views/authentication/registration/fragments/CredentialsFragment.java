/*
 * The first registration step. It records the login and password on the shared user, then asks the
 * activity to log in with them. The title and layout come from this class; the fields and
 * validation come from the base fragment.
 */
package com.is.android.views.authentication.registration.fragments;

import com.is.android.R;
import com.is.android.tools.FormTools;
import com.is.android.views.authentication.commons.fragments.AuthenticationFlowBaseFragment;
import com.is.android.views.authentication.registration.callbacks.RegistrationFlowCallback;

/**
 * First step of the registration: the login (e-mail or phone) and the password of the account.
 */
public class CredentialsFragment extends AuthenticationFlowBaseFragment<RegistrationFlowCallback> {

    @Override
    protected String getSubmitLabel() {
        return getString(R.string.next);
    }

    @Override
    protected void onSubmit() {
        String value = login.getText();
        if (FormTools.isEmailValid(value)) {
            currentUser.setEmail(value);
        } else {
            currentUser.setPhone(value);
        }
        currentUser.setPassword(password.getText());
        // The raw, untrimmed login goes to doLogin, the same text that was stored on the user.
        manager.doLogin(value, password.getText());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.credentials_fragment;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.registration_credentials_title);
    }
}
