/*
 * Stand-in for the AT Internet tracker (com.atinternet:Tracker, not served here): the members XitiAdapter
 * calls. Nothing is sent to AT Internet: each hit is written to the device log.
 */
package com.atinternet.tracker;

import android.content.Context;

/** The tracker's on-screen hit viewer: nothing is shown here. */
public final class Debugger {
    private static Tracker tracker;

    public static void create(Context context, Tracker tracker) {
        Debugger.tracker = tracker;
    }

    public static void setViewerVisibility(boolean visible) {
    }
}
