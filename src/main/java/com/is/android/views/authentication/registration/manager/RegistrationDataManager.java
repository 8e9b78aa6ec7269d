package com.is.android.views.authentication.registration.manager;

import android.graphics.Bitmap;
import android.util.Base64;

import com.calberio.log.Timber;
import com.is.android.Contents;
import com.is.android.R;
import com.is.android.data.remote.request.RegisterUserRequest;
import com.is.android.data.remote.response.RegisterUserResponse;
import com.is.android.domain.user.User;
import com.is.android.helper.SharedPreferencesHelper;
import com.is.android.tools.Tools;
import com.is.android.views.authentication.registration.RegistrationManagerActivity;
import com.is.android.views.authentication.registration.callbacks.RegistrationDataManagerCallback;
import com.is.android.views.authentication.commons.managers.AuthenticationDataManager;
import com.is.android.views.communities.Community;

import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The registration requests: the validation code (by e-mail or SMS), the account, its photo.
 */
public class RegistrationDataManager<T extends RegistrationManagerActivity & RegistrationDataManagerCallback> extends AuthenticationDataManager<T> {

    public RegistrationDataManager(T activity) {
        super(activity);
    }

    public void callWSSendEmail(boolean resend) {
        manager.onPreExecute(R.string.registration_sending_code);
        Contents.get().getUserService().sendEmailCodeVerification("", getCurrentUser().getEmail()).enqueue(codeSent(resend));
    }

    public void callWSSendPhone(boolean resend) {
        manager.onPreExecute(R.string.registration_sending_code);
        Contents.get().getUserService().sendPhoneCodeVerification("", getCurrentUser().getPhone()).enqueue(codeSent(resend));
    }

    public void callWSCheckEmailCode(String code) {
        manager.onPreExecute(R.string.registration_checking_code);
        Contents.get().getUserService().validateEmailCode("", getCurrentUser().getEmail(), code).enqueue(codeChecked());
    }

    public void callWSCheckSmsCode(String code) {
        manager.onPreExecute(R.string.registration_checking_code);
        Contents.get().getUserService().validatePhoneCode("", getCurrentUser().getPhone(), code).enqueue(codeChecked());
    }

    /**
     * A code sent again is only told; the first one moves the flow on to the code step.
     */
    private Callback<Void> codeSent(final boolean resend) {
        return new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                manager.onPostExecute();
                if (!response.isSuccessful()) {
                    manager.onMessage(R.string.registration_code_not_sent);
                } else if (resend) {
                    manager.onMessage(R.string.registration_code_sent_again);
                } else {
                    manager.onValidationCodeSent();
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Timber.w(t);
                manager.onPostExecute();
                manager.onMessage(R.string.error_connection);
            }
        };
    }

    private Callback<Void> codeChecked() {
        return new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                manager.onPostExecute();
                if (response.isSuccessful()) {
                    manager.onCodeValidationSucceeded();
                } else {
                    manager.onMessage(R.string.registration_code_invalid);
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Timber.w(t);
                manager.onPostExecute();
                manager.onMessage(R.string.error_connection);
            }
        };
    }

    /**
     * Creates the account; the user is then signed in with the tokens of the answer.
     */
    public void sendUserToServer() {
        manager.onPreExecute(R.string.registration_creating_account);
        final RegisterUserRequest request = getData();
        Contents.get().getUserService().register(request).enqueue(new Callback<RegisterUserResponse>() {
            @Override
            public void onResponse(Call<RegisterUserResponse> call, Response<RegisterUserResponse> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    manager.onPostExecute();
                    manager.onMessage(response.code() == HttpURLConnection.HTTP_CONFLICT
                            ? R.string.registration_account_exists : R.string.error_connection);
                    return;
                }
                User user = getCurrentUser();
                user.setUsername(user.getEmail());
                user.setId(RegisterUserResponse.findUserIdFromHeaders(response));
                user.setToken(response.body());
                SharedPreferencesHelper.INSTANCE.saveUserResponse(manager.getBaseContext(), response.body());
                Contents.get().getUserManager().setUser(user);
                findCommunities(request);
            }

            @Override
            public void onFailure(Call<RegisterUserResponse> call, Throwable t) {
                Timber.w(t);
                manager.onPostExecute();
                manager.onMessage(R.string.error_connection);
            }
        });
    }

    /**
     * The join-community steps come only where the network has communities to join.
     */
    private void findCommunities(final RegisterUserRequest request) {
        if (!Contents.get().getNetwork().enableCommunities()) {
            manager.onPostExecute();
            manager.onUserCreated(request, false);
            return;
        }
        Contents.get().getUserService().getCommunities().enqueue(new Callback<List<Community>>() {
            @Override
            public void onResponse(Call<List<Community>> call, Response<List<Community>> response) {
                manager.onPostExecute();
                List<Community> communities = response.body();
                manager.onUserCreated(request, response.isSuccessful() && communities != null && !communities.isEmpty());
            }

            @Override
            public void onFailure(Call<List<Community>> call, Throwable t) {
                Timber.w(t);
                manager.onPostExecute();
                manager.onUserCreated(request, false);
            }
        });
    }

    /**
     * Sends the photo as a JPEG in base64, the form the server takes for a user's image.
     */
    public void sendPhotoToServer(Bitmap bitmap, String path) {
        manager.onPreExecute(R.string.registration_sending_photo);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
        String body = String.format("image=%s&ext=%s", Base64.encodeToString(out.toByteArray(), Base64.URL_SAFE), ".jpg");
        // the account is made: she is the signed-in user (setting her dropped the credentials' user)
        final User user = Contents.get().getUserManager().getUser();
        Contents.get().getUserService().saveUserImage(user.getEmail(), Tools.geTypedOutput(body)).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                manager.onPostExecute();
                if (response.isSuccessful() && response.body() != null) {
                    user.setImageUrl(response.body().getImageUrl());
                    Contents.get().getUserManager().setUser(user);
                    manager.onPhotoUploaded();
                } else {
                    manager.onMessage(R.string.user_profile_update_image_error);
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                Timber.w(t);
                manager.onPostExecute();
                manager.onMessage(R.string.user_profile_update_image_error);
            }
        });
    }
}
