package com.atinternet.tracker;

import android.content.Context;

/*
 * Stand-in for the AT Internet tracker SDK (com.atinternet:Tracker, not served here), with only the members
 * that com.is.android.helper.tracking.xiti.XitiAdapter calls. It sends nothing anywhere: hits are written to the
 * device log.
 */
public class Debugger {

    private static boolean viewerVisible;

    public static void create(Context context, Tracker tracker) {
    }

    public static void setViewerVisibility(boolean visible) {
        viewerVisible = visible;
    }
}
