package com.is.android.views.authentication.registration.callbacks;

import com.is.android.views.authentication.commons.callbacks.FlowCallback;

/**
 * The steps of a phone (or e-mail) validation: ask for a code, then check it.
 */
public interface PhoneValidationFlowCallback extends FlowCallback {
    void onRequestValidationCode(boolean resend);

    void validateCode(String code);
}
