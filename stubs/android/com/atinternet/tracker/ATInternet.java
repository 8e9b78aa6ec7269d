/*
 * Stand-in for the AT Internet tracker (com.atinternet:Tracker, not served here): the members XitiAdapter
 * calls. Nothing is sent to AT Internet: each hit is written to the device log.
 */
package com.atinternet.tracker;

public final class ATInternet {
    private static final ATInternet INSTANCE = new ATInternet();
    private final Tracker defaultTracker = new Tracker();

    public static ATInternet getInstance() {
        return INSTANCE;
    }

    public Tracker getDefaultTracker() {
        return defaultTracker;
    }
}
