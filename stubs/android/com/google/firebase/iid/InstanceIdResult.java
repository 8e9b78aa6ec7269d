package com.google.firebase.iid;

/**
 * Stand-in for Firebase's InstanceIdResult (firebase-iid): the installation's id and push token.
 */
public interface InstanceIdResult {
    String getId();

    String getToken();
}
