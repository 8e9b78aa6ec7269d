package com.is.android.favorites.domain;

import com.google.gson.annotations.Expose;

/**
 * A line code given by an outside referential (type and value).
 */
public class ISCode {
    @Expose
    private String type;
    @Expose
    private String value;

    public ISCode() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
