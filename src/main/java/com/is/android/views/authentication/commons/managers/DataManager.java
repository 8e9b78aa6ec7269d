package com.is.android.views.authentication.commons.managers;

import com.is.android.Contents;
import com.is.android.domain.user.User;
import com.is.android.views.authentication.commons.callbacks.DataManagerCallback;

/**
 * Talks to the server for a flow of screens and reports to its activity (the manager).
 */
public class DataManager<T extends DataManagerCallback> {
    protected T manager;

    public DataManager(T activity) {
        this.manager = activity;
    }

    /**
     * The user the flow fills in, shared by its screens.
     */
    public User getCurrentUser() {
        return Contents.get().getUserManager().getOrCreateCredentialsUser();
    }
}
