package com.atinternet.tracker;

/*
 * Stand-in for the AT Internet tracker SDK (com.atinternet:Tracker, not served here), with only the members
 * that com.is.android.helper.tracking.xiti.XitiAdapter calls. It sends nothing anywhere: hits are written to the
 * device log.
 */
public interface SetConfigCallback {
    void setConfigEnd();
}
