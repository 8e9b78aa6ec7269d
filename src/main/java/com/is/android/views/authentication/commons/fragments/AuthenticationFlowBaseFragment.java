/*
 * Base fragment for login screens: it binds the login and password fields, validates them on
 * submit, and, when the social login feature is on, wires a Google sign-in button. A successful
 * social login copies the login field's text as the phone, adds the provider, token and id to the
 * current user, stores it as the credentials user and asks the hosting manager to do the social
 * login. The sign-in intent is started on the activity with the Google provider code, so the
 * activity's result handler forwards the result back to the same Google instance.
 */
package com.is.android.views.authentication.commons.fragments;

import android.content.Intent;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.auth.api.Auth;
import com.is.android.Contents;
import com.is.android.Parameters;
import com.is.android.R;
import com.is.android.components.view.RegisterItem;
import com.is.android.domain.user.User;
import com.is.android.domain.user.datasource.UserManager;
import com.is.android.tools.Tools;
import com.is.android.views.authentication.commons.callbacks.AuthenticationFlowCallback;
import com.is.android.views.user.Provider;
import com.is.android.views.user.register.SocialGoogle;
import com.is.android.views.user.register.SocialLogger;

public abstract class AuthenticationFlowBaseFragment<T extends AuthenticationFlowCallback> extends FlowBaseFragment<T> implements TextWatcher {

    private SocialLogger.Listener socialListener;
    private Button googleButton;
    /**
     * Bound in init and registered with this fragment as their text watcher, so each edit re-runs
     * validate through onTextChanged.
     */
    protected RegisterItem login,password;

    @Override
    protected String getSubmitLabel() {
        return getString(R.string.login);
    }

    private void initSocialComponents() {
        googleButton = rootView.findViewById(R.id.ButtonGoogle);
        LinearLayout layoutSocial = rootView.findViewById(R.id.LayoutSocials);
        layoutSocial.setVisibility(View.VISIBLE);
        initSocialLogin();
    }

    @Override
    protected void init() {
        login = rootView.findViewById(R.id.EditLogin);
        password = rootView.findViewById(R.id.EditPassword);

        password.setErrorMessage(R.string.error_invalid_password);
        login.setErrorMessage(R.string.error_invalid_phone_email);
        login.setWatcher(this);
        password.setWatcher(this);

        // Replaces the click listener and label that FlowBaseFragment set just before calling
        // init, using the same hide-keyboard, validate and submit steps.
        submitButton = rootView.findViewById(R.id.ButtonSubmit);
        submitButton.setOnClickListener(v -> {
            Tools.hideKeyboard(getActivity());
            // After the first submit, fields show their errors, including on later validations
            // triggered by text changes.
            displayError = true;
            if(validate()){
                onSubmit();
            }
        });
        submitButton.setText(getSubmitLabel());

        // Without the social login feature, googleButton stays null and the Google setup never
        // runs.
        if(Parameters.hasSocialLoginFeature(getContext())){
            initSocialComponents();
        }

    }

    private void initGoogle(){

        // UserManager supplies the Google instance by class and activity; the activity's result
        // handler asks for the same instance.
        SocialGoogle google = UserManager.getSocialInstance(SocialGoogle.class,getActivity());

        google.attachView(googleButton);
        google.setListener(socialListener);

        googleButton.setOnClickListener(v -> {

            // Records Google as the current social logger before sign-in, so the success and
            // failure callbacks read its provider, token and id.
            UserManager.setCurrentSocial(google);
            Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(UserManager.getSocialInstance(SocialGoogle.class,getActivity()).getGoogle());
            if (getActivity() != null) {
                getActivity().startActivityForResult(signInIntent, Provider.GOOGLE.getCode());
            }

        });
    }

    private void initSocialLogin(){

        // Built before initGoogle, which hands this listener to the Google instance; reversing the
        // order would pass null.
        socialListener  = new SocialLogger.Listener() {
            @Override
            public void onSuccess(User user) {
                SocialLogger logger = UserManager.getCurrentSocial();
                currentUser = user;
                // The phone comes from the login field's current text, not from the social
                // profile.
                currentUser.setPhone(login.getText());
                currentUser.setSocialLogin(logger.getProvider().toString(), logger.getToken(), logger.getId());
                Contents.get().getUserManager().setCredentialsUser(currentUser);
                ((AuthenticationFlowCallback)manager).doSocialLogin();
            }

            @Override
            public void onCancel() {
            }
            @Override
            public void onFailure(Exception e) {
                // The error text names the provider of the current social logger.
                Tools.toast(getContext(),getString(R.string.error_message_retrieve_profile, UserManager.getCurrentSocial().getProvider().toString()));
            }
        };

        initGoogle();
    }
    /**
     * Validate the entries.
     * @return true if all the fields are valid, false otherwise.
     */
    @Override
    protected boolean validate(){
        // Either field empty gives false before validity is checked; for example, a valid login
        // with an empty password returns false.
        boolean flag = true;
        login.setDisplayError(displayError);
        password.setDisplayError(displayError);

        if(login.isEmpty() || password.isEmpty()){
            flag = false;
        }
        else if(password.isValid() && login.isValid()){
            flag = true;
        }
        else{
            flag = false;
        }
        return flag;
    }
}
