/*
 * Runs a two-step phone validation flow inside a dialog-styled activity: phone entry, then SMS
 * code entry. initFlow builds the data manager and the two fragments, passing the caller's custom
 * phone number to the first step. Step callbacks start data manager calls, and the success
 * notifications from those calls move the flow forward. currentIndexFlow selects the step that
 * receives pre- and post-execution notifications. onFlowEnded returns the validated phone to the
 * caller as "phone_number" with RESULT_OK.
 */
package com.is.android.views.user.profile.phonevalidation;

import android.os.Bundle;
import android.view.ViewGroup;

import com.is.android.data.remote.request.RegisterUserRequest;
import com.is.android.views.authentication.registration.RegistrationManagerActivity;
import com.is.android.views.authentication.registration.callbacks.PhoneValidationFlowCallback;
import com.is.android.views.authentication.registration.callbacks.RegistrationDataManagerCallback;
import com.is.android.views.authentication.registration.fragments.RegistrationFlowBaseFragment;
import com.is.android.views.authentication.registration.manager.RegistrationDataManager;
import com.is.android.views.user.profile.phonevalidation.fragment.ProfileCodeFragment;
import com.is.android.views.user.profile.phonevalidation.fragment.ProfilePhoneFragment;

import java.util.ArrayList;

public class PhoneValidationManagerActivity extends RegistrationManagerActivity implements PhoneValidationFlowCallback, RegistrationDataManagerCallback {

    // CONST
    public static final String CUSTOM_PHONE_NUMBER = "custom-phone-number";

    @Override
    public void onBackPressed() {
        // One or zero back-stack entries means the first step is showing, so the activity closes
        // instead of popping to an empty container.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            finish();
        } else {
            getSupportFragmentManager().popBackStack();
            // Decremented along with each pop to keep the index aligned with the visible fragment;
            // for example, back on the code step pops to the phone step and lowers the index by
            // one.
            currentIndexFlow--;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.is.android.R.layout.profile_phone_validation_dialog_activity);
        rootView = (ViewGroup) findViewById(com.is.android.R.id.frame_container);
        // Touching outside the dialog-styled window closes the whole flow.
        setFinishOnTouchOutside(true);
    }

    @Override
    public void onUserCreated(RegisterUserRequest request, boolean isFacebook) {

    }

    @Override
    protected void initFlow(boolean isFirstLaunch) {
        //create registration data manager
        this.setDataManager(new RegistrationDataManager<>(this));

        //fill the fragment list
        fragments = new ArrayList<>();
        final ProfilePhoneFragment fragment = RegistrationFlowBaseFragment.newInstance(ProfilePhoneFragment.class, this);
        Bundle arg = new Bundle();
        // If the launching intent has no such extra, a null value is stored under the key.
        arg.putString(CUSTOM_PHONE_NUMBER, getIntent().getStringExtra(CUSTOM_PHONE_NUMBER));
        fragment.setArguments(arg);
        fragments.add(fragment);
        fragments.add(RegistrationFlowBaseFragment.newInstance(ProfileCodeFragment.class, this));

        // onNext is called here only on first launch, to show the first step.
        if (isFirstLaunch) {
            onNext();
        }
    }

    @Override
    public void onPhotoUploaded() {
        //nothing to do
    }

    @Override
    public void onRequestValidationCode(boolean repeat) {
        // The repeat flag is passed straight through to the data manager's send call.
        dataManager.callWSSendPhone(repeat);
    }

    @Override
    public void onValidationCodeSent() {
        // The code step is reached only after the data manager reports that the SMS was sent.
        move(FORWARD);
    }

    @Override
    public void validateCode(String code) {
        dataManager.callWSCheckSmsCode(code);
    }

    @Override
    public void onCodeValidationSucceeded() {
        move(FORWARD);
    }

    /**
     * Forwards the notification to the current step if it is a PhoneValidationExecutor
     */
    @Override
    public void onPreExecute(int id) {
        // Uses currentIndexFlow as a direct index into fragments, so it must stay within the two
        // built steps.
        if (fragments.get(currentIndexFlow) instanceof PhoneValidationExecutor) {
            ((PhoneValidationExecutor) fragments.get(currentIndexFlow)).onPreExecute();
        }
    }

    @Override
    public void onPostExecute() {
        if (fragments.get(currentIndexFlow) instanceof PhoneValidationExecutor) {
            ((PhoneValidationExecutor) fragments.get(currentIndexFlow)).onPostExecute();
        }
    }

    @Override
    public void onFlowEnded() {
        // The phone number is read from the data manager's current user, not from the launching
        // intent.
        setResult(RESULT_OK, getIntent().putExtra("phone_number", dataManager.getCurrentUser().getPhone()));
        finish();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
