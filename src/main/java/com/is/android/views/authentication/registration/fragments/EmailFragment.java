/*
 * The e-mail step. It checks the address as it is typed, stores it trimmed on the shared user and
 * asks the activity to send a validation code to it.
 */
package com.is.android.views.authentication.registration.fragments;

import com.is.android.R;
import com.is.android.components.view.RegisterItem;
import com.is.android.views.authentication.registration.callbacks.RegistrationFlowCallback;

/**
 * The e-mail address that the validation code is sent to.
 */
public class EmailFragment extends RegistrationFlowBaseFragment<RegistrationFlowCallback> {

    private RegisterItem email;

    @Override
    protected void init() {
        email = rootView.findViewById(R.id.email);
        email.setErrorMessage(R.string.error_invalid_email);
        email.setWatcher(this);
        submitButton.setEnabled(validate());
    }

    @Override
    protected void onSubmit() {
        currentUser.setEmail(email.getText().trim());
        // false means a first request, not a resend.
        manager.onRequestValidationCode(false);
    }

    @Override
    protected boolean validate() {
        // displayError comes from the base fragment and decides whether a wrong address shows the
        // error message or is only refused.
        email.setDisplayError(displayError);
        return email.isValid();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.email_fragment;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.registration_email_title);
    }
}
