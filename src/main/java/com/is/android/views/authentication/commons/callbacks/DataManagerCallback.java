package com.is.android.views.authentication.commons.callbacks;

/**
 * What a data manager shows while it talks to the server: progress and messages.
 */
public interface DataManagerCallback {
    void onPreExecute(int messageId);

    void onPostExecute();

    void onMessage(int messageId, Object... args);

    void onMessage(String text);
}
