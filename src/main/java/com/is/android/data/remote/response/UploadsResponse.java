package com.is.android.data.remote.response;

import com.google.gson.annotations.Expose;

/**
 * Answer to an upload: the address of the file kept.
 */
public class UploadsResponse {
    @Expose
    private String url;

    public UploadsResponse() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
