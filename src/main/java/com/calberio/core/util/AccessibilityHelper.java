package com.calberio.core.util;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

/**
 * Tells whether a screen reader is on (touch exploration, as with TalkBack): screens then show
 * lists in a form that reads well instead of the map or the visual layout.
 */
public class AccessibilityHelper {

    private final Context context;

    public AccessibilityHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean isAccessibilityOn() {
        AccessibilityManager manager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return manager != null && manager.isEnabled() && manager.isTouchExplorationEnabled();
    }
}
