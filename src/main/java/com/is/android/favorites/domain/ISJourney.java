/*
 * Holds a favorite journey search as four Gson-exposed references: a start place, an end place, a
 * list of intermediate places and a list of ISMode values. The setters store the given objects and
 * lists as they are, with no copy or check, so any of the four may be null after deserialization.
 */
package com.is.android.favorites.domain;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * A favorite journey search: where from, where to, the places passed through and the modes asked
 * for.
 */
public class ISJourney {

    @Expose
    private ISPlace from;

    @Expose
    private ISPlace to;

    @Expose
    private List<ISPlace> via;

    @Expose
    private List<ISMode> modes;

    public ISJourney() {
    }

    public ISPlace getFrom() {
        return from;
    }

    public void setFrom(ISPlace from) {
        this.from = from;
    }

    public ISPlace getTo() {
        return to;
    }

    public void setTo(ISPlace to) {
        this.to = to;
    }

    public List<ISPlace> getVia() {
        return via;
    }

    public void setVia(List<ISPlace> via) {
        this.via = via;
    }

    public List<ISMode> getModes() {
        return modes;
    }

    public void setModes(List<ISMode> modes) {
        this.modes = modes;
    }
}
