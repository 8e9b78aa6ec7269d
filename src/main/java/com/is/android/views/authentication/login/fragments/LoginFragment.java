/*
 * Credential login screen. On submit it makes the classic logger the current social logger, then
 * passes the login and password to the host. Two boolean resources configure the login field as
 * email, phone or left as the base setup, and validation checks that both fields are filled before
 * checking the login format.
 */
package com.is.android.views.authentication.login.fragments;

import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import com.is.android.R;
import com.is.android.domain.user.datasource.UserManager;
import com.is.android.views.authentication.commons.fragments.AuthenticationFlowBaseFragment;
import com.is.android.views.authentication.login.callbacks.LoginFlowCallback;
import com.is.android.views.user.register.SocialClassic;

public class LoginFragment extends AuthenticationFlowBaseFragment<LoginFlowCallback> {

    protected TextView forgotText;

    @Override
    protected void onSubmit() {
        // The classic logger is set first so that later reads of the current social logger do not
        // see a previous social provider.
        UserManager.setCurrentSocial(UserManager.getSocialInstance(SocialClassic.class, getActivity()));
        // Without a manager the submission does nothing beyond switching the logger.
        if (manager != null)
            manager.doLogin(login.getText(), password.getText());

    }

    @Override
    protected void init(){
        super.init();
        forgotText = rootView.findViewById(R.id.TextForgot);
        forgotText.setVisibility(View.VISIBLE);
        forgotText.setOnClickListener(v -> manager.onForget());

        boolean emailValidation = getResources().getBoolean(R.bool.has_email_validation);
        // When both email and phone logins are allowed, the field keeps its base configuration.
        // Otherwise email validation chooses the email setup and its absence chooses the phone
        // setup.
        if (!getResources().getBoolean(R.bool.is_allowed_login_email_or_phone)) {
            if (emailValidation){
                login.setHint(R.string.prompt_email);
                login.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                login.setErrorMessage(R.string.error_invalid_email);
            }
            else {
                login.setHint(R.string.prompt_mobile);
                login.setInputType(InputType.TYPE_CLASS_PHONE);
                login.setErrorMessage(R.string.error_invalid_number_phone);
            }
        }
    }
    @Override
    protected boolean validate() {
        // The error display flag is applied before the checks, so the fields show or hide errors
        // to match.
        login.setDisplayError(displayError);
        password.setDisplayError(displayError);

        // Both fields must be non-empty. After that, only the login's format is checked, and the
        // password gets no format check.
        boolean loginValidation = !login.isEmpty();
        boolean passwordValidation = !password.isEmpty();
        passwordValidation = passwordValidation && loginValidation;

        if (!passwordValidation) {
            return false;
        }

        return login.isValid();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.credentials_fragment;
    }

    @Override
    protected String getTitle() {
        return "";
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
