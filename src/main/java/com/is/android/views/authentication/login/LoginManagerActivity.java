/*
 * Hosts the login flow as an ordered list of two fragments, login first and password recovery
 * second, so that move(FORWARD) leads from login to recovery. The fragments call into this
 * activity, which forwards login, social login and reset requests to LoginDataManager. Results
 * come back through onLogin, onNoSocialLogin and onNotExist. A successful login or the end of the
 * flow closes the activity with RESULT_OK.
 */
package com.is.android.views.authentication.login;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.is.android.Parameters;
import com.is.android.R;
import com.is.android.domain.user.datasource.UserManager;
import com.is.android.views.authentication.AuthenticationManagerActivity;
import com.is.android.views.authentication.login.callbacks.LoginDataManagerCallback;
import com.is.android.views.authentication.login.callbacks.LoginFlowCallback;
import com.is.android.views.authentication.login.fragments.ForgetFragment;
import com.is.android.views.authentication.login.fragments.LoginFragment;
import com.is.android.views.authentication.login.managers.LoginDataManager;
import com.is.android.views.authentication.registration.RegistrationManagerActivity;

import java.util.ArrayList;

public class LoginManagerActivity extends AuthenticationManagerActivity<LoginDataManager> implements LoginFlowCallback, LoginDataManagerCallback {

    protected void initFragments() {
        // This order is relied on by move(FORWARD) in initFlow and onForget.
        fragments.add(LoginFragment.newInstance(LoginFragment.class, this));
        fragments.add(ForgetFragment.newInstance(ForgetFragment.class, this));
    }

    @Override
    protected void initFlow(boolean isResetPassword) {
        // Each call rebuilds the data manager and the fragment list. A reset-password start skips
        // straight to the recovery screen.
        setDataManager(new LoginDataManager<>(this));
        fragments = new ArrayList<>();
        initFragments();
        if (isResetPassword) {
            move(FORWARD);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setLightStatusBar();
    }

    @Override
    protected void onPause() {
        super.onPause();
        clearLightStatusBar();
    }

    @Override
    public void doLogin(String login, String password) {
        dataManager.login(login, password);
    }

    @Override
    public void doSocialLogin() {
        dataManager.socialLogin();
    }

    @Override
    public void onNotExist(String login, String password) {
    }

    @Override
    public void onForget() {
        // A boolean resource chooses between web-based and in-app reset. The web URL is picked by
        // comparing the server address with the preprod and dev defaults, and any other address
        // uses the default URL.
        if (getResources().getBoolean(R.bool.reset_password_from_webview)){
            String baseUrl = Parameters.getUserServerAddress(this);
            String resetPasswordUrl = getString(R.string.reset_password_url_default);
            if (baseUrl.equals(getString(R.string.server_address_default_preprod))){
                resetPasswordUrl = getString(R.string.reset_password_url_preprod);
            }
            else if (baseUrl.equals(getString(R.string.server_address_default_dev))){
                resetPasswordUrl = getString(R.string.reset_password_url_dev);
            }
            openExternalBrowser(resetPasswordUrl);
        }
        else {
            move(FORWARD);
        }
    }

    private void openExternalBrowser(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    @Override
    public void resetPassword(String email) {
        dataManager.resetPassword(email);
    }

    @Override
    public void onNoSocialLogin() {
        // OK switches to registration with START_POINT 1 and finishes this screen, while Cancel
        // keeps the login screen open. The message names the provider from the current social
        // logger, so a logger must be set.
        new AlertDialog.Builder(this)
                .setPositiveButton(R.string.KEY_OK, (dialog, which) -> {
                    Intent intent = getIntentOrDefault("REGISTER", RegistrationManagerActivity.class);
                    intent.putExtra("START_POINT", 1);
                    startActivity(intent);
                    finish();
                })
                .setNegativeButton(R.string.KEY_CANCEL, (dialog, which) -> dialog.dismiss())
                .setMessage(getString(R.string.question_no_social, UserManager.getCurrentSocial().getProvider().toString()))
                .create().show();
    }

    @Override
    public void onLogin() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        // With one or no back-stack entries, back closes the activity. Otherwise it pops a
        // fragment and decrements currentIndexFlow so the index matches the fragment on screen.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            finish();
        } else {
            getSupportFragmentManager().popBackStack();
            currentIndexFlow--;
        }
    }

    @Override
    public void onFlowEnded() {
        setResult(RESULT_OK);
        finish();
    }

}
