package com.is.android.views;

/**
 * A screen that handles the back button itself; true when it consumed the press.
 */
public interface NavigationAction {
    boolean onBackPressed();
}
