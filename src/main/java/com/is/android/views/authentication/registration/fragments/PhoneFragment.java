/*
 * The phone step. Both fields re-run validate through their watcher. The country code and the
 * number are stored together as the user's phone before a first validation code is asked for.
 */
package com.is.android.views.authentication.registration.fragments;

import com.is.android.R;
import com.is.android.components.view.RegisterItem;
import com.is.android.views.authentication.registration.callbacks.RegistrationFlowCallback;

/**
 * The mobile number that the validation code is sent to, with its country code.
 */
public class PhoneFragment extends RegistrationFlowBaseFragment<RegistrationFlowCallback> {

    private RegisterItem countryCode;
    private RegisterItem phone;

    @Override
    protected void init() {
        countryCode = rootView.findViewById(R.id.country_code);
        phone = rootView.findViewById(R.id.phone);
        phone.setErrorMessage(R.string.error_invalid_number_phone);
        countryCode.setWatcher(this);
        phone.setWatcher(this);
        submitButton.setEnabled(validate());
    }

    @Override
    protected void onSubmit() {
        // The two fields are joined with no separator. For example, "+33" and "612345678" give
        // "+33612345678".
        currentUser.setPhone(countryCode.getText() + phone.getText());
        manager.onRequestValidationCode(false);
    }

    @Override
    protected boolean validate() {
        phone.setDisplayError(displayError);
        // The country code only has to be non-empty, while the number must pass the field's own
        // check.
        return !countryCode.isEmpty() && phone.isValid();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.phone_fragment;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.registration_phone_title);
    }
}
