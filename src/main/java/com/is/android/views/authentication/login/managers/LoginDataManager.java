/*
 * Runs the login, social-login and password-reset web calls for a login screen and reports each
 * outcome back to the hosting activity through its callback methods. A password or social login
 * sends a UserLoginRequest, stores the returned token on the current user, then calls userInfo,
 * which saves the response, fetches the profile with me() and only then reports onLogin. The
 * shared state is the user held by the user manager and the current social provider from
 * UserManager. Every call shows progress with onPreExecute before the request and hides it with
 * onPostExecute in the callbacks.
 */
package com.is.android.views.authentication.login.managers;

import android.text.TextUtils;

import com.calberio.log.Timber;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.data.remote.request.UserLoginRequest;
import com.is.android.data.remote.response.RegisterUserResponse;
import com.is.android.domain.user.User;
import com.is.android.domain.user.datasource.UserManager;
import com.is.android.helper.SharedPreferencesHelper;
import com.is.android.infrastructure.fcm.FcmListenerService;
import com.is.android.tools.Tools;
import com.is.android.views.authentication.commons.managers.AuthenticationDataManager;
import com.is.android.views.authentication.login.LoginManagerActivity;
import com.is.android.views.authentication.login.callbacks.LoginDataManagerCallback;
import com.is.android.views.user.Provider;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * T must be both the login activity and its data callback, so the inherited manager field can
 * drive the screen and receive the results.
 */
public class LoginDataManager<T extends LoginManagerActivity & LoginDataManagerCallback> extends AuthenticationDataManager<T> {

    public LoginDataManager(final T activity) {
        super(activity);
    }

    /**
     * Builds the request from the two credentials only; subclasses can override this to send a
     * different request from login.
     */
    protected UserLoginRequest getLoginRequest(String username, String password) {
        return new UserLoginRequest(username, password);
    }

    /**
     * Sends a password login; a missing body on a successful response goes to onFailure, a 404
     * goes to onNotExist, and any other error status shows the invalid-login message.
     */
    public void login(final String username, final String password) {
        manager.onPreExecute(R.string.attempt_login);

        final UserLoginRequest request = getLoginRequest(username, password);

        Contents.get().getUserService().login(request).enqueue(new Callback<RegisterUserResponse>() {
            @Override
            public void onResponse(Call<RegisterUserResponse> call, Response<RegisterUserResponse> response) {
                manager.onPostExecute();
                final RegisterUserResponse registerUserResponse = response.body();
                if (response.isSuccessful()) {
                    if (registerUserResponse == null) {
                        // A 2xx reply with no body can't give a token, so it is reported like a
                        // network failure.
                        onFailure(call, new Throwable(response.message()));
                        return;
                    }

                    //User connected to server
                    User user = getCurrentUser();
                    // The username is stored as both username and email, so the login name is
                    // taken to be the email address.
                    user.setUsername(username);
                    user.setEmail(username);
                    user.setPassword(password);
                    user.setToken(response.body());
                    Contents.get().getUserManager().setUser(user);

                    //Get User info
                    userInfo(registerUserResponse);

                    //UPDATE token on server
                    FcmListenerService.Companion.updateTokenToServer();

                } else if (response.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                    // A 404 means no account matches, and the credentials go back to the activity
                    // so it can offer to create one.
                    manager.onNotExist(username, password);
                } else {
                    manager.onMessage(R.string.error_connection_invalid_login);
                }
            }

            @Override
            public void onFailure(Call<RegisterUserResponse> call, Throwable t) {
                Timber.w(t);
                manager.onMessage(R.string.error_connection);
                manager.onPostExecute();
            }
        });
    }

    /**
     * Logs in with credentials already held by the current user plus the name of the current
     * social provider; the progress stays visible on success until userInfo's profile request
     * returns.
     */
    public void socialLogin() {
        manager.onPreExecute(R.string.attempt_login);
        final User currentUser = getCurrentUser();
        final UserLoginRequest request = new UserLoginRequest(currentUser.getUsername(), currentUser.getPassword(), UserManager.getCurrentSocial().getProvider().toString());
        Contents.get().getUserService().login(request).enqueue(new Callback<RegisterUserResponse>() {
                    @Override
                    public void onResponse(Call<RegisterUserResponse> call, Response<RegisterUserResponse> response) {
                        if (response.isSuccessful()) {
                            // The user id is read from the response headers rather than the body.
                            currentUser.setId(RegisterUserResponse.findUserIdFromHeaders(response));
                            currentUser.setToken(response.body());
                            // Social accounts may have no email, so one is made from the id: for
                            // id 42 the email becomes "socialEmail42".
                            if (TextUtils.isEmpty(currentUser.getEmail())) {
                                currentUser.setEmail("socialEmail" + currentUser.getId());
                            }
                            Contents.get().getUserManager().setCredentialsUser(currentUser);
                            //Get User info
                            userInfo(response.body());
                            //UPDATE token on server
                            FcmListenerService.Companion.updateTokenToServer();
                        } else {
                            manager.onPostExecute();
                            handleSocialLoginFailure(response);
                        }
                    }

                    @Override
                    public void onFailure(Call<RegisterUserResponse> call, Throwable t) {
                        manager.onPostExecute();
                        Timber.wtf("Error connection " + UserManager.getCurrentSocial().toString(), t.getMessage());
                        manager.onMessage(R.string.error_connection);
                    }
                }
        );
    }

    /**
     * Maps the status of a failed social login: 404 means no account is linked to this social
     * login, 400 means wrong credentials, and any other code is shown as a connection error.
     */
    private void handleSocialLoginFailure(Response response) {
        switch (response.code()) {
            case HttpURLConnection.HTTP_NOT_FOUND:
                manager.onNoSocialLogin();
                break;
            case HttpURLConnection.HTTP_BAD_REQUEST:
                Timber.wtf("Wrong credentials connection " + UserManager.getCurrentSocial().toString(), response);
                manager.onMessage(R.string.error_credentials);
                break;
            default:
                Timber.wtf("Error connection " + UserManager.getCurrentSocial().toString(), response);
                manager.onMessage(R.string.error_connection);
        }
    }

    /**
     * Saves the login response, then asks for the profile of the logged-in user; onLogin fires
     * only once that profile is stored, and a failure leaves the user holding just the token set
     * by the caller.
     */
    private void userInfo(final RegisterUserResponse registerUserResponse) {
        SharedPreferencesHelper.INSTANCE.saveUserResponse(manager.getBaseContext(), registerUserResponse);
        Contents.get().getUserService().me().enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                manager.onPostExecute();
                if (response.isSuccessful()) {
                    User user = getCurrentUser();
                    // For the CLASSIC, DIVIA and GINKO providers the server profile replaces the
                    // local user outright; for any other provider, or with no current social
                    // provider, it is merged into the local user with cherryPick.
                    if (UserManager.getCurrentSocial() != null && (UserManager.getCurrentSocial().getProvider().toString().equals(Provider.CLASSIC.toString()) || UserManager.getCurrentSocial().getProvider().toString().equals(Provider.DIVIA.toString()) || UserManager.getCurrentSocial().getProvider().toString().equals(Provider.GINKO.toString())) ) {
                        user = response.body();
                    } else {
                        user.cherryPick(response.body());
                    }
                    SharedPreferencesHelper.INSTANCE.saveUserResponse(manager.getBaseContext(), registerUserResponse);
                    // The token is set again because the replaced or merged user may not carry the
                    // one from the login response.
                    user.setToken(registerUserResponse);

                    Contents.get().getUserManager().setUser(user);
                    manager.onLogin();
                } else {
                    manager.onMessage(R.string.error_connection);
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                manager.onPostExecute();
                Timber.w(t);
                manager.onMessage(R.string.error_connection);
            }
        });
    }

    /**
     * Asks the server to send a reset for a phone number or email; on success the message is shown
     * and the screen goes back, a 404 means the contact is unknown, and other errors show a
     * generic message.
     */
    public void resetPassword(String phoneOrEmail) {
        manager.onPreExecute(R.string.attempt_forget_ad);

        Contents.get().getUserService().resetPassword(phoneOrEmail, Tools.emptyBody()).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                manager.onPostExecute();
                if (response.isSuccessful()) {
                    //Display info sent
                    manager.onMessage(R.string.reset_password_ok_message);
                    //Return to previous screen.
                    manager.onPrevious();
                } else if (response.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                    manager.onMessage(R.string.forgot_password_mobile_or_email_not_found);
                } else {
                    manager.onMessage(R.string.forgot_password_error_ws_message);
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                manager.onPostExecute();
                Timber.w(t);
                manager.onMessage(R.string.forgot_password_error_ws_message);
            }
        });
    }
}
