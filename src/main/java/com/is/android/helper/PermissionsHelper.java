/*
 * Shows a dialog explaining why a permission is needed. OK either asks for the permission again or
 * opens this app's system details page, and Cancel runs the caller's listener. The caller's
 * request code goes with either path, so the answer arrives in onRequestPermissionsResult or in
 * onActivityResult.
 */
package com.is.android.helper;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

/**
 * Tells why a permission is needed, then asks it again, or (when the system no longer asks) opens the
 * app's settings page; the request code comes back to the activity's result methods.
 */
public final class PermissionsHelper {

    /**
     * Private, so these static helpers are never instantiated.
     */
    private PermissionsHelper() {
    }

    /**
     * Shorthand for the full overload with showAppSetting false, so OK asks for the permission
     * again.
     */
    public static void showRationale(Activity activity, String permission, int requestCode, String message,
                                     DialogInterface.OnClickListener cancelListener) {
        showRationale(activity, permission, requestCode, message, false, cancelListener);
    }

    public static void showRationale(Activity activity, String permission, int requestCode, String message,
                                     boolean showAppSetting, DialogInterface.OnClickListener cancelListener) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // The caller picks this path with the flag, since this method never checks the
                    // permission's current state.
                    if (showAppSetting) {
                        // The "package" URI built from this app's package name opens the settings
                        // on this app's details page rather than on a list of apps.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivityForResult(intent, requestCode);
                    } else {
                        // Asks for just the one permission passed in.
                        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
                    }
                })
                .setNegativeButton(android.R.string.cancel, cancelListener)
                .show();
    }
}
