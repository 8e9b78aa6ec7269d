package com.atinternet.tracker;

import java.util.HashMap;
import java.util.Map;

/*
 * Stand-in for the AT Internet tracker SDK (com.atinternet:Tracker, not served here), with only the members
 * that com.is.android.helper.tracking.xiti.XitiAdapter calls. It sends nothing anywhere: hits are written to the
 * device log.
 */
public class Tracker {

    private final Map<String, Object> config = new HashMap<>();
    private final Screens screens = new Screens();
    private final Gestures gestures = new Gestures();

    /** Takes the configuration as given, then calls back. */
    public void setConfig(Map<String, Object> values, SetConfigCallback callback, boolean sync) {
        config.putAll(values);
        if (callback != null) callback.setConfigEnd();
    }

    public Screens Screens() {
        return screens;
    }

    public Gestures Gestures() {
        return gestures;
    }

    public static class Screens {
        public Screen add(String name) {
            return new Screen(name);
        }
    }

    public static class Gestures {
        public Gesture add(String name) {
            return new Gesture(name);
        }
    }
}
