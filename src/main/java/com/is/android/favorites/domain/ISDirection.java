package com.is.android.favorites.domain;

import com.google.gson.annotations.Expose;

/**
 * The direction of a favorite schedule: its type (outward or return) and the name shown for it.
 */
public class ISDirection {

    @Expose
    private ISDestination.Direction type;

    @Expose
    private String name;

    public ISDirection() {
    }

    public ISDirection(ISDestination.Direction type, String name) {
        this.type = type;
        this.name = name;
    }

    public ISDestination.Direction getType() {
        return type;
    }

    public void setType(ISDestination.Direction type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
