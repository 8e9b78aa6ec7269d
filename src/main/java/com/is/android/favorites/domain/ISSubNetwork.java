package com.is.android.favorites.domain;

import com.google.gson.annotations.Expose;

/**
 * A sub-network of a favorite line: its id and name.
 */
public class ISSubNetwork {
    @Expose
    private String id;
    @Expose
    private String name;

    public ISSubNetwork() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
