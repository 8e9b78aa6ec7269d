package com.google.firebase;

/**
 * Stand-in for Firebase's FirebaseOptions (firebase-common): the sender id of the push messages.
 */
public final class FirebaseOptions {

    private final String gcmSenderId;

    FirebaseOptions(String gcmSenderId) {
        this.gcmSenderId = gcmSenderId;
    }

    public String getGcmSenderId() {
        return gcmSenderId;
    }
}
