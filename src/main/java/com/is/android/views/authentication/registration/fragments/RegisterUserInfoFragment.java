/*
 * The account details step. The four fields' watchers and the two check box listeners all re-run
 * validate to enable the button. The two link texts open the terms and the privacy page through
 * the activity. On submit the trimmed values go onto the shared user, and the activity is asked to
 * create the account.
 */
package com.is.android.views.authentication.registration.fragments;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.preference.PreferenceManager;

import com.calberio.core.util.configuration.LocaleHelper;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.components.view.RegisterItem;
import com.is.android.views.authentication.registration.callbacks.RegistrationFlowCallback;

/**
 * Who the user is (names, e-mail, birth date) and the terms accepted; then the account is created.
 */
public class RegisterUserInfoFragment extends RegistrationFlowBaseFragment<RegistrationFlowCallback> {

    private RegisterItem firstName;
    private RegisterItem lastName;
    private RegisterItem email;
    private RegisterItem birthDate;
    private CheckBox cgu;
    private CheckBox privacy;

    @Override
    protected void init() {
        firstName = rootView.findViewById(R.id.first_name);
        lastName = rootView.findViewById(R.id.last_name);
        email = rootView.findViewById(R.id.email);
        birthDate = rootView.findViewById(R.id.birth_date);
        cgu = rootView.findViewById(R.id.cguCheck);
        privacy = rootView.findViewById(R.id.privacyCheck);
        email.setErrorMessage(R.string.error_invalid_email);
        // Text changes in these fields reach validate through the base fragment as watcher.
        for (RegisterItem item : new RegisterItem[]{firstName, lastName, email, birthDate}) {
            item.setWatcher(this);
        }
        // Check boxes do not go through the watcher, so ticking either one re-runs validate
        // directly.
        CompoundButton.OnCheckedChangeListener checked = (button, isChecked) -> submitButton.setEnabled(validate());
        cgu.setOnCheckedChangeListener(checked);
        privacy.setOnCheckedChangeListener(checked);
        rootView.findViewById(R.id.cguCheckText).setOnClickListener(v ->
                manager.viewUrl(getString(R.string.url_cgu), R.string.registration_terms));
        // The privacy link is built from a string resource, the current network's id, the
        // resources and the default preferences, so it can differ by network and chosen language.
        rootView.findViewById(R.id.privacyCheckText).setOnClickListener(v ->
                manager.viewUrl(LocaleHelper.INSTANCE.formatLinkWithNetworkIdAndLang(R.string.privacy_link, Contents.get().getNetwork().getId(),
                        getResources(), PreferenceManager.getDefaultSharedPreferences(requireContext())), R.string.menu_item_privacy));
        // Sets the starting state: disabled until the names, a valid e-mail and both boxes are in.
        submitButton.setEnabled(validate());
    }

    @Override
    protected void onSubmit() {
        currentUser.setFirstname(firstName.getText().trim());
        currentUser.setLastname(lastName.getText().trim());
        currentUser.setEmail(email.getText().trim());
        // The birth date is stored as typed text after trimming; nothing here parses it.
        currentUser.setBirthdate(birthDate.getText().trim());
        manager.sendUser();
    }

    @Override
    protected boolean validate() {
        email.setDisplayError(displayError);
        // The birth date is not part of this check, so the account can be sent with it empty.
        return !firstName.isEmpty() && !lastName.isEmpty() && email.isValid()
                && cgu.isChecked() && privacy.isChecked();
    }

    @Override
    protected String getSubmitLabel() {
        return getString(R.string.registration_create_account);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.register_user_fragment;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.registration_user_title);
    }
}
