/*
 * Reports whether the app is running for the first time, using a flag in the default shared
 * preferences that the first call sets to false, so later calls return false while the preference
 * is kept.
 */
package com.is.android.views._start;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.is.android.ISApp;

public class StartFlowHelper {
  public static final String FIRST_LAUNCH_PREF = "is_first_launch";

  public static boolean isFirstLaunch() {
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ISApp.getAppContext());
    // A missing key counts as a first launch, so the default of true is what makes a fresh install
    // return true.
    boolean firstLaunch = preferences.getBoolean(FIRST_LAUNCH_PREF, true);
    if (firstLaunch) {
      // apply() writes the flag asynchronously, but the in-memory preferences change at once, so a
      // second call in the same run already returns false.
      preferences.edit().putBoolean(FIRST_LAUNCH_PREF, false).apply();
    }
    return firstLaunch;
  }
}
