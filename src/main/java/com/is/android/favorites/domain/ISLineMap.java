package com.is.android.favorites.domain;

import com.google.gson.annotations.Expose;

/**
 * A map of a favorite line: its name and the address of the file.
 */
public class ISLineMap {

    @Expose
    private String name;

    @Expose
    private String url;

    public ISLineMap() {
    }

    public ISLineMap(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
