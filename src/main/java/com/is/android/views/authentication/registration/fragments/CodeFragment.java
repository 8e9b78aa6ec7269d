/*
 * The validation code step. It says where the code went, can ask for a new one, and hands the
 * typed code to the activity. The submit button follows validate, which the field's watcher
 * re-runs on each change.
 */
package com.is.android.views.authentication.registration.fragments;

import android.widget.TextView;

import com.is.android.R;
import com.is.android.components.view.RegisterItem;
import com.is.android.views.authentication.registration.callbacks.RegistrationFlowCallback;

/**
 * The code received by e-mail or SMS; it can be asked for again.
 */
public class CodeFragment extends RegistrationFlowBaseFragment<RegistrationFlowCallback> {

    private RegisterItem code;

    @Override
    protected void init() {
        code = rootView.findViewById(R.id.verification_code);
        code.setWatcher(this);
        TextView sent = rootView.findViewById(R.id.TextSent);
        // The has_email_validation flag picks between the user's e-mail and phone, matching which
        // of the two earlier steps filled in.
        String to = getResources().getBoolean(R.bool.has_email_validation) ? currentUser.getEmail() : currentUser.getPhone();
        sent.setText(getString(R.string.registration_code_sent_to, to));
        // true marks this request as a resend, unlike the first request from the e-mail or phone
        // step.
        rootView.findViewById(R.id.TextResend).setOnClickListener(v -> manager.onRequestValidationCode(true));
        // Sets the button's starting state before anything is typed: disabled while the field is
        // empty.
        submitButton.setEnabled(validate());
    }

    @Override
    protected void onSubmit() {
        // Spaces around the pasted or typed code are dropped before it is checked.
        manager.validateCode(code.getText().trim());
    }

    @Override
    protected boolean validate() {
        return !code.isEmpty();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.code_fragment;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.title_confirm_code);
    }
}
