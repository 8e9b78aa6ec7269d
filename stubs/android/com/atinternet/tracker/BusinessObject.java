/*
 * Stand-in for the AT Internet tracker (com.atinternet:Tracker, not served here): the members XitiAdapter
 * calls. Nothing is sent to AT Internet: each hit is written to the device log.
 */
package com.atinternet.tracker;

import android.util.Log;

public abstract class BusinessObject {
    protected final String name;
    protected String chapter1;
    protected String chapter2;
    protected String chapter3;
    protected int level2 = -1;

    BusinessObject(String name) {
        this.name = name;
    }

    /** Writes the hit to the device log. */
    void send(String kind) {
        Log.i("ATInternet", kind + " " + name + " " + chapter1 + "::" + chapter2 + "::" + chapter3 + " level2=" + level2);
    }
}
