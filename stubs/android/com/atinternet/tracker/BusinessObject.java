package com.atinternet.tracker;

/*
 * Stand-in for the AT Internet tracker SDK (com.atinternet:Tracker, not served here), with only the members
 * that com.is.android.helper.tracking.xiti.XitiAdapter calls. It sends nothing anywhere: hits are written to the
 * device log.
 */
public abstract class BusinessObject {

    protected final String name;
    protected String chapter1;
    protected String chapter2;
    protected String chapter3;
    protected int level2 = -1;

    BusinessObject(String name) {
        this.name = name;
    }

    void send(String kind) {
        android.util.Log.d("ATInternet", kind + " " + chapter1 + "::" + chapter2 + "::" + chapter3 + "::" + name + " level2=" + level2);
    }
}
