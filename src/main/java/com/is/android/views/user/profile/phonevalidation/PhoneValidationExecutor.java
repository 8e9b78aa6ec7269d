package com.is.android.views.user.profile.phonevalidation;

/**
 * A phone validation step that shows by itself that a request is running.
 */
public interface PhoneValidationExecutor {
    void onPreExecute();

    void onPostExecute();
}
