package com.is.android.favorites.domain;

import com.google.gson.annotations.Expose;

/**
 * A destination of a favorite line: its id, the text shown and the direction it lies in.
 */
public class ISDestination {

    public enum Direction {
        OUTWARD,
        RETURN
    }

    @Expose
    private String id;

    @Expose
    private String display;

    @Expose
    private Direction direction;

    public ISDestination() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public Direction getDirection() {
        return direction;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }
}
