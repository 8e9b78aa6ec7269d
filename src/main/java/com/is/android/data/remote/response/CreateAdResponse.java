/*
 * Gson target for a ride-sharing ad change: the ad's id, the error code and its message, each kept
 * as the server's string.
 */
package com.is.android.data.remote.response;

import com.google.gson.annotations.Expose;

/**
 * Answer to ManageRideSharingAd: the ad's id and an error code ("0" when the change was made).
 */
public class CreateAdResponse {
    @Expose
    private String id;
    /**
     * Held as text, not a number, so a success test compares it with the string "0".
     */
    @Expose
    private String errorcode;
    @Expose
    private String errormessagefr;

    public CreateAdResponse() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public String getErrormessagefr() {
        return errormessagefr;
    }

    public void setErrormessagefr(String errormessagefr) {
        this.errormessagefr = errormessagefr;
    }
}
