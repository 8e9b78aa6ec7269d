/*
 * Carries three strings from a QR-code answer through plain getters and setters. When Gson is set
 * to require @Expose, these three fields are the only ones it fills, and a missing key leaves its
 * field null.
 */
package com.is.android.data.remote.response;

import com.google.gson.annotations.Expose;

/**
 * What a scanned QR code leads to.
 */
public class QRCodeActionResponse {
    @Expose
    private String action;
    @Expose
    private String url;
    @Expose
    private String id;

    public QRCodeActionResponse() {
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
