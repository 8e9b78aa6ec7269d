/*
 * Edits the user's phone number as a country code picked in a spinner plus the rest of the number,
 * pre-filled from the current one. The submit button follows validate() as the text changes and
 * stays off while a request runs. Submitting writes code and number onto the current user, then
 * asks the manager for a validation code.
 */
package com.is.android.views.user.profile.phonevalidation.fragment;

import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.is.android.R;
import com.is.android.tools.FormTools;
import com.is.android.views.authentication.registration.callbacks.PhoneValidationFlowCallback;
import com.is.android.views.user.profile.phonevalidation.PhoneValidationExecutor;
import com.is.android.views.user.profile.phonevalidation.PhoneValidationFlowBaseFragment;

/**
 * First step of the phone validation: the new number, with its country code; submitting asks for
 * the code by SMS.
 */
public class ProfilePhoneFragment extends PhoneValidationFlowBaseFragment<PhoneValidationFlowCallback> implements PhoneValidationExecutor {

    private Spinner countryCode;
    private EditText phone;

    @Override
    protected void init() {
        rootView.findViewById(R.id.close_dialog).setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        countryCode = rootView.findViewById(R.id.country_code);
        countryCode.setAdapter(new ArrayAdapter<>(requireContext(), R.layout.profile_phone_validation_country_spinner_textview,
                getResources().getStringArray(R.array.phone_country_codes)));
        phone = rootView.findViewById(R.id.phone);
        String number = currentUser.getPhone();
        // The stored number is split on the first code of the array it starts with, so array order
        // decides between codes that prefix one another: with "+33" listed, "+33612345678" selects
        // "+33" and leaves "612345678". With no match, the whole number goes in the field and the
        // spinner keeps its default.
        if (number != null) {
            String[] codes = getResources().getStringArray(R.array.phone_country_codes);
            for (int i = 0; i < codes.length; i++) {
                if (number.startsWith(codes[i])) {
                    countryCode.setSelection(i);
                    number = number.substring(codes[i].length());
                    break;
                }
            }
            phone.setText(number);
        }
        phone.addTextChangedListener(this);
        submitButton.setEnabled(validate());
    }

    @Override
    protected void onSubmit() {
        // The spinner item is prepended as it is, with no separator; only the typed part is
        // trimmed.
        currentUser.setPhone(countryCode.getSelectedItem() + phone.getText().toString().trim());
        manager.onRequestValidationCode(false);
    }

    @Override
    protected boolean validate() {
        return FormTools.isPhoneValid(phone.getText().toString());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.profile_phone_fragment;
    }

    @Override
    protected String getSubmitLabel() {
        return getString(R.string.next);
    }

    @Override
    protected String getTitle() {
        return getString(R.string.registration_phone_title);
    }

    @Override
    public void onPreExecute() {
        submitButton.setEnabled(false);
    }

    @Override
    public void onPostExecute() {
        // Once the request is done, the button follows the current text instead of simply coming
        // back on.
        submitButton.setEnabled(validate());
    }
}
