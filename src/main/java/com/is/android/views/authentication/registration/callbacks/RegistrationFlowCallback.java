package com.is.android.views.authentication.registration.callbacks;

import android.graphics.Bitmap;

import com.is.android.views.authentication.commons.callbacks.AuthenticationFlowCallback;

/**
 * What the registration screens ask of their activity.
 */
public interface RegistrationFlowCallback extends AuthenticationFlowCallback, PhoneValidationFlowCallback {
    void sendUser();

    void sendPhoto(Bitmap bitmap, String path);

    void skipPhotoUpload();

    void chooseCommunity();

    /**
     * Ends the registration whatever steps are left.
     */
    void onRegistrationDone();

    void viewUrl(String url, int descriptionStringId);
}
