/*
 * Stand-in for the AT Internet tracker (com.atinternet:Tracker, not served here): the members XitiAdapter
 * calls. Nothing is sent to AT Internet: each hit is written to the device log.
 */
package com.atinternet.tracker;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private final Map<String, Object> config = new HashMap<>();
    private final Screens screens = new Screens();
    private final Gestures gestures = new Gestures();

    /** Keeps the configuration (the last value of a key wins) and ends at once. */
    public void setConfig(Map<String, Object> conf, SetConfigCallback callback, boolean... sync) {
        config.putAll(conf);
        if (callback != null) callback.setConfigEnd();
    }

    public Map<String, Object> getConfig() {
        return config;
    }

    public Screens Screens() {
        return screens;
    }

    public Gestures Gestures() {
        return gestures;
    }
}
