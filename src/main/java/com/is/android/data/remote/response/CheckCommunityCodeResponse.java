/*
 * Gson target for a community code check: whether the code is valid, and the server's message.
 */
package com.is.android.data.remote.response;

import com.google.gson.annotations.Expose;

/**
 * Whether a community code is right.
 */
public class CheckCommunityCodeResponse {
    /**
     * A primitive, so an answer without this key reads as false, that is, as not valid.
     */
    @Expose
    private boolean valid;
    @Expose
    private String message;

    public CheckCommunityCodeResponse() {
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
