package com.is.android.views.authentication.commons.callbacks;

/**
 * Data manager callback of the authentication screens (login and registration).
 */
public interface AuthenticationDataManagerCallback extends DataManagerCallback {
}
