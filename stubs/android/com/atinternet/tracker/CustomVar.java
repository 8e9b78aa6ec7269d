/*
 * Stand-in for the AT Internet tracker (com.atinternet:Tracker, not served here): the members XitiAdapter
 * calls. Nothing is sent to AT Internet: each hit is written to the device log.
 */
package com.atinternet.tracker;

public class CustomVar {
    public enum CustomVarType { App, Screen }

    private final int id;
    private final String value;
    private final CustomVarType type;

    CustomVar(int id, String value, CustomVarType type) {
        this.id = id;
        this.value = value;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public CustomVarType getType() {
        return type;
    }
}
