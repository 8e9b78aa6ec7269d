/*
 * Drives account creation as a list of fragments walked forward with move, using the inherited
 * fragments list and currentIndexFlow as the position in it. initFlow builds the base steps,
 * credentials (unless a start point is given), email or phone, code, user info and, in ridesharing
 * mode only, photo; later callbacks append community and ad-creation steps once the account
 * exists. Each fragment calls back here, which starts a web call on the RegistrationDataManager or
 * advances the flow when a call reports success. The position, the communities flag, the
 * registered flag and the CGU flag are saved and restored across recreation so the back button
 * keeps working.
 */
package com.is.android.views.authentication.registration;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.calberio.tagmanager.tags.MixPanelTags;
import com.is.android.ISApp;
import com.is.android.Parameters;
import com.is.android.R;
import com.is.android.data.remote.request.RegisterUserRequest;
import com.is.android.tools.Tools;
import com.is.android.views.ads.create.CreateAdCallback;
import com.is.android.views.ads.create.CreateAdFragment;
import com.is.android.views.authentication.AuthenticationManagerActivity;
import com.is.android.views.authentication.registration.callbacks.RegistrationDataManagerCallback;
import com.is.android.views.authentication.registration.callbacks.RegistrationFlowCallback;
import com.is.android.views.authentication.registration.fragments.CodeFragment;
import com.is.android.views.authentication.registration.fragments.CredentialsFragment;
import com.is.android.views.authentication.registration.fragments.EmailFragment;
import com.is.android.views.authentication.registration.fragments.JoinCommunityFragment;
import com.is.android.views.authentication.registration.fragments.PhoneFragment;
import com.is.android.views.authentication.registration.fragments.RegisterUserInfoFragment;
import com.is.android.views.authentication.registration.fragments.RegisterUserPhotoFragment;
import com.is.android.views.authentication.registration.fragments.RegistrationFlowBaseFragment;
import com.is.android.views.authentication.registration.fragments.communities.CommunitiesFragment;
import com.is.android.views.authentication.registration.manager.RegistrationDataManager;

import java.util.ArrayList;

public class RegistrationManagerActivity extends AuthenticationManagerActivity<RegistrationDataManager> implements RegistrationFlowCallback, RegistrationDataManagerCallback, CreateAdCallback {
    public static final String START_POINT = "START_POINT";

    /**
     * Bundle keys use the full class name as prefix so they can't clash with keys saved by the
     * parent class.
     */
    private static final String FLOW_CURRENT_INDEX = "com.is.android.views.authentication.registration.RegistrationManagerActivity.FLOW_CURRENT_INDEX";
    private static final String HAS_COMMUNITIES = "com.is.android.views.authentication.registration.RegistrationManagerActivity.HAS_COMMUNITIES";
    private static final String IS_REGISTERED = "com.is.android.views.authentication.registration.RegistrationManagerActivity.IS_REGISTERED";
    private static final String IS_DISPLAYING_CGU = "com.is.android.views.authentication.registration.RegistrationManagerActivity.IS_DISPLAYING_CGU";


    /**
     * Set once the account exists; from then on back goes home instead of returning to earlier
     * steps.
     */
    protected boolean isRegistered;

    protected boolean hasCommunities;

    /**
     * True while a CGU page sits on the back stack, so popping it must not move the flow index.
     */
    protected boolean isDisplayingCGU;

    //#####################################################################################
    //################################## LIFE CYCLE #######################################
    //#####################################################################################

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the flow position after the parent has created its state; a fresh start keeps
        // the defaults.
        if (savedInstanceState != null) {
            currentIndexFlow = savedInstanceState.getInt(FLOW_CURRENT_INDEX);
            hasCommunities = savedInstanceState.getBoolean(HAS_COMMUNITIES);
            isRegistered = savedInstanceState.getBoolean(IS_REGISTERED);
            isDisplayingCGU = savedInstanceState.getBoolean(IS_DISPLAYING_CGU);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outstate) {
        outstate.putInt(FLOW_CURRENT_INDEX, currentIndexFlow);
        outstate.putBoolean(HAS_COMMUNITIES, hasCommunities);
        outstate.putBoolean(IS_REGISTERED, isRegistered);
        outstate.putBoolean(IS_DISPLAYING_CGU, isDisplayingCGU);
        // The values are put before super so they are in the bundle whatever the parent saves.
        super.onSaveInstanceState(outstate);
    }

    //#####################################################################################
    //################################## MANAGER ##########################################
    //#####################################################################################

    @Override
    protected void initFlow(final boolean isCreationFlow) {
        // Steps are rebuilt from scratch here, so the registered flag is reset to match a new
        // flow.
        isRegistered = false;
        setDataManager(new RegistrationDataManager<>(this));
        //Create fragments
        fragments = new ArrayList<>();
        // With no START_POINT extra the value is 0 and the credentials step comes first; any other
        // value starts at email or phone.
        int startPoint = getIntent().getIntExtra(START_POINT, 0);
        if (startPoint == 0) {
            fragments.add(CredentialsFragment.newInstance(CredentialsFragment.class, this));
        }
        // The same resource flag picks the web calls in onRequestValidationCode and validateCode,
        // so the fragment and the server call always match.
        if (getResources().getBoolean(R.bool.has_email_validation)) {
            fragments.add(RegistrationFlowBaseFragment.newInstance(EmailFragment.class, this));
        } else{
            fragments.add(RegistrationFlowBaseFragment.newInstance(PhoneFragment.class, this));
        }

        fragments.add(RegistrationFlowBaseFragment.newInstance(CodeFragment.class, this));
        fragments.add(RegistrationFlowBaseFragment.newInstance(RegisterUserInfoFragment.class, this));
        // The helper returns true outside ridesharing mode, so the negation adds the photo step
        // only in ridesharing mode.
        if (!hasUserManagementAndNotRidesharing()) {
            fragments.add(RegistrationFlowBaseFragment.newInstance(RegisterUserPhotoFragment.class, this));
        }

        //Start manager
        if (isCreationFlow) {
            // Only a creation flow advances now; otherwise the current position is left as it is.
            move(FORWARD);
        }
    }

    @Override
    public void adCreated() {
       showHome();
    }

    @Override
    public void viewUrl(String url, int descriptionStringId) {
        Tools.openInternalViewInBrowser(this, url, descriptionStringId);
    }

    @Override
    public void sendPhoto(final Bitmap bitmap, final String path) {
        dataManager.sendPhotoToServer(bitmap, path);
        ISApp.Companion.getTagManager().track(MixPanelTags.CREATE_ACCOUNT_PICTURE.getTag(), null , null, false);
    }

    @Override
    public void doLogin(String username, String password) {
        // The credentials are not used here; the data step only moves the flow on.
        onNext();
    }

    //REGISTER MOBILE
    @Override
    public void onRequestValidationCode(boolean resend) {
        if (getResources().getBoolean(R.bool.has_email_validation)) {
            dataManager.callWSSendEmail(resend);
        } else {
            dataManager.callWSSendPhone(resend);
        }
        ISApp.Companion.getTagManager().track(MixPanelTags.CREATE_ACCOUNT_CONFIRM.getTag(), null , null, false);
    }

    @Override
    public void onValidationCodeSent() {
        move(FORWARD);
    }

    //REGISTER CODE
    @Override
    public void validateCode(String code) {
        if (getResources().getBoolean(R.bool.has_email_validation)) {
            dataManager.callWSCheckEmailCode(code);
        } else{
            dataManager.callWSCheckSmsCode(code);
        }
        ISApp.Companion.getTagManager().track(MixPanelTags.CREATE_ACCOUNT_CODE.getTag(), null , null, false);
    }

    @Override
    public void onCodeValidationSucceeded() {
        move(FORWARD);
    }

    // Create User Step
    @Override
    public void sendUser() {
        ISApp.Companion.getTagManager().track(MixPanelTags.CREATE_ACCOUNT_INFOS.getTag(), null , null, false);

        dataManager.sendUserToServer();
    }

    @Override
    public void onRegistrationDone() {
        // scroll to last fragment and finish
        currentIndexFlow = fragments.size() - 1;
        move(FORWARD);
    }

    //SOCIAL LOGIN
    @Override
    public void chooseCommunity() {
        // Appends a community choice step at the end of the list and moves to it.
        fragments.add(CommunitiesFragment.newInstance(this, true));
        move(FORWARD);
    }

    @Override
    public void doSocialLogin() {
        onNext();
    }

    @Override
    public void onUserCreated(RegisterUserRequest registerUserRequest, boolean hasCommunities) {
        ISApp.Companion.getTagManager().track(MixPanelTags.CREATE_ACCOUNT_DONE.getTag(), null , null, true);

        this.hasCommunities = hasCommunities;
        isRegistered = true;
        if (hasCommunities) {
            fragments.add(RegistrationFlowBaseFragment.newInstance(JoinCommunityFragment.class, this));
            fragments.add(CommunitiesFragment.newInstance(this, true));
        }

        //display create ad
        if (Parameters.isRidesharingMode(this) && !Parameters.quickCreateAdView(this)) {
            Bundle bundle = new Bundle();
            // This argument is passed to the ad-creation fragment as a flag for its button.
            bundle.putBoolean("args_bypass_button", true);
            CreateAdFragment fragment = CreateAdFragment.newInstance(bundle, this);
            fragments.add(fragment);
        }

        move(FORWARD);
    }

    //PHOTO
    @Override
    public void skipPhotoUpload() {
        move(FORWARD);
    }

    @Override
    public void onPhotoUploaded() {
        move(FORWARD);
    }

    @Override
    public void onFlowEnded() {
        //Registration is done
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        //Can not go back if registered
        int count = getSupportFragmentManager().getBackStackEntryCount();
        // Once registered, back goes home rather than to earlier steps; with one entry or none it
        // closes the activity.
        if (isRegistered) {
            showHome();
        } else if (count <= 1) {
            finish();
        } else {
            getSupportFragmentManager().popBackStack();
            // Popping a CGU page returns to the same step, so the index only goes down when a real
            // step was popped, and the flag is then cleared.
            if(!isDisplayingCGU) {
                currentIndexFlow--;
            }
            isDisplayingCGU = false;
        }
    }

    private boolean hasUserManagementAndNotRidesharing() {
        return !Parameters.isRidesharingMode(this);
    }
}
