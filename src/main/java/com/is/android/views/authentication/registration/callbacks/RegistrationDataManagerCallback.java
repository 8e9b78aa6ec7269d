package com.is.android.views.authentication.registration.callbacks;

import com.is.android.data.remote.request.RegisterUserRequest;
import com.is.android.views.authentication.commons.callbacks.AuthenticationDataManagerCallback;

/**
 * Results of the registration requests, from the data manager to the activity.
 */
public interface RegistrationDataManagerCallback extends AuthenticationDataManagerCallback {
    void onValidationCodeSent();

    void onCodeValidationSucceeded();

    void onUserCreated(RegisterUserRequest request, boolean hasCommunities);

    void onPhotoUploaded();
}
