/*
 * Runs the social login request and builds registration requests, keeping the current user and the
 * current social logger from UserManager in step with the server. customSocialLogin shows progress
 * on the activity and enqueues an asynchronous call. On response it ends the progress, then either
 * shows an error message or merges the returned user through copy, refreshes the social logger,
 * stores the credentials and notifies the callback. getData tolerates a missing social logger, but
 * customSocialLogin needs one to be set.
 */
package com.is.android.views.authentication.commons.managers;

import android.text.TextUtils;

import com.calberio.log.Timber;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.data.remote.request.RegisterUserRequest;
import com.is.android.data.remote.request.UserLoginRequest;
import com.is.android.domain.user.User;
import com.is.android.domain.user.datasource.UserManager;
import com.is.android.tools.date.DateTools;
import com.is.android.views.authentication.AuthenticationManagerActivity;
import com.is.android.views.authentication.commons.callbacks.AuthenticationDataManagerCallback;
import com.is.android.views.authentication.login.callbacks.SocialLoginCallback;
import com.is.android.views.user.register.SocialLogger;

import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The type bound lets one activity object both show progress and messages and receive data
 * callbacks.
 */
public class AuthenticationDataManager<T extends AuthenticationManagerActivity & AuthenticationDataManagerCallback> extends DataManager<T> {
    public AuthenticationDataManager(T activity) {
        super(activity);
    }

    /**
     * Classic registration sends no social details because they are attached only when a social
     * logger is set.
     */
    protected RegisterUserRequest getData() {
        SocialLogger uLogger = UserManager.getCurrentSocial();
        RegisterUserRequest req = new RegisterUserRequest();
        req.setGender(getCurrentUser().getGender());
        req.setPhone(getCurrentUser().getPhone());
        req.setPassword(getCurrentUser().getPassword());
        req.setFirstname(getCurrentUser().getFirstname());
        req.setLastname(getCurrentUser().getLastname());
        req.setBirthdate(getCurrentUser().getBirthdate());
        req.setEmail(getCurrentUser().getEmail());
        req.setImageUrl(getCurrentUser().getImageUrl());
        if (uLogger != null) {
            // The provider is sent as its toString form, while the token and id are forwarded
            // unchanged.
            req.setSocialLogin(uLogger.getProvider().toString(), uLogger.getToken(), uLogger.getId());
        }
        return req;
    }

    public void customSocialLogin(final String socialId, final String deviceNumber, final SocialLoginCallback callback) {
        final AuthenticationManagerActivity authenticationManagerActivity = ((AuthenticationManagerActivity) manager);
        authenticationManagerActivity.onPreExecute(R.string.attempt_login);
        // Prepare Request
        UserLoginRequest loginRequest = new UserLoginRequest(null, deviceNumber);

        Contents.get().getUserService().socialLogin(UserManager.getCurrentSocial().getProvider().toString(), socialId, loginRequest).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                // Progress is ended before branching so that every response path hides it.
                authenticationManagerActivity.onPostExecute();
                // A 404 or 400 is reported as invalid credentials. Any other code, for example
                // 500, goes to onFailure with the HTTP message and shows the generic error.
                if (!response.isSuccessful() || response.body() == null) {
                    switch (response.code()) {
                        case HttpURLConnection.HTTP_NOT_FOUND:
                        case HttpURLConnection.HTTP_BAD_REQUEST:
                            ((AuthenticationManagerActivity) manager).onMessage(R.string.stif_login_field_error_email_or_password_invalid);
                            break;
                        default:
                            onFailure(call, new Throwable(response.message()));
                    }
                    return;
                }

                User cUser = getCurrentUser();
                // The result is merged into the existing current user, so fields that copy does
                // not touch, such as the password, keep their values.
                copy(response.body(), cUser);
                // Refresh the social token and id after each successful login
                SocialLogger sl = UserManager.getCurrentSocial();
                // The logger's token becomes the device number and its social id becomes the
                // merged email, so later reads of the logger see these values.
                sl.setToken(deviceNumber);
                sl.setSocialId(cUser.getEmail());
                // The credentials are stored before the callback runs, so the callback already
                // sees the stored user.
                Contents.get().getUserManager().setCredentialsUser(cUser);
                callback.onUserFound();
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                Timber.w(t);
                authenticationManagerActivity.onPostExecute();
                ((AuthenticationManagerActivity) manager).onMessage(R.string.error);
            }
        });
    }

    private void copy(User from, User to) {
        to.setFirstname(from.getFirstname());
        to.setLastname(from.getLastname());
        to.setGender(from.getGender());
        // For example, "1990-05-12T00:00:00.000" becomes "12-05-1990". When DateTools returns
        // null, the raw string is kept as it is.
        Date date = DateTools.getDate(from.getBirthdate(), "yyyy-MM-dd'T'HH:mm:ss.SSS");
        if (date != null) {
            to.setBirthdate(new SimpleDateFormat("dd-MM-yyyy").format(date));
        } else {
            to.setBirthdate(from.getBirthdate());
        }
        // For example, "Paris (75001)" yields postal code "75001" and city "Paris". Only the first
        // parenthesised group is used. An empty city leaves both the city and the postal code of
        // the target unchanged.
        if(!TextUtils.isEmpty(from.getCity())) {
            Pattern pattern = Pattern.compile("\\((.*?)\\)");
            Matcher matcher = pattern.matcher(from.getCity());
            if (matcher.find()) {
                to.setPostalcode(matcher.group(1));
                String city = from.getCity().replace(matcher.group(0), "").trim();
                to.setCity(city);
            } else {
                to.setCity(from.getCity());
            }
        }
        to.setAddress(from.getAddress());
        to.setPhone(from.getPhone());
        to.setAddressDetail(from.getAddressDetail());
        to.setEmail(from.getEmail());
        to.setImageUrl(from.getImageUrl());
        // The country is always set to "France", whatever the server returned.
        to.setCountry("France");
    }
}
