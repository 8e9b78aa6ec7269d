/*
 * Opens a local file in whichever app handles its MIME type by wrapping it in a content URI from
 * the app's FileProvider (authority is the package name plus ".provider") and sending an
 * ACTION_VIEW intent. The file is found through FileTools, either by url or by timesheet file
 * name, or it is passed in directly. Only show() catches ActivityNotFoundException; the
 * showTimeSheet overloads let it reach their caller.
 */
package com.calberio.sdk.tools.files

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import com.calberio.log.Timber
import java.io.File

object FileShowHelper {
    /**
     * The activity must be non-null: the !! below throws NullPointerException before any intent is
     * sent.
     */
    fun show(activity: Activity?, directoryName: String, url: String, type: String) {
        val file: File = FileTools.getFileFromUrl(directoryName, url)
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Gives the receiving viewer temporary read access to the content URI, which it otherwise
        // could not open.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.action = Intent.ACTION_VIEW
        intent.setDataAndType(
            FileProvider.getUriForFile(activity!!, activity.packageName + ".provider", file),
            type
        )
        try {
            // A finishing activity launches nothing, and no error is reported.
            if (!activity.isFinishing) {
                activity.startActivity(intent)
            }
        } catch (e: ActivityNotFoundException) {
            // When no installed app handles the type, the exception is only logged and nothing is
            // shown.
            Timber.d(e)
        }
    }

    fun showTimeSheet(context: Context, directoryName: String, fileName: String, type: String) {

        val fichier: File = FileTools.getTimetableSheetFromUrl(directoryName, fileName)
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.action = Intent.ACTION_VIEW
        intent.setDataAndType(FileProvider.getUriForFile(context, context.packageName + ".provider",
            fichier), type)
        // If no app handles the type, ActivityNotFoundException propagates to the caller.
        context.startActivity(intent)
    }

    fun showTimeSheet(context: Context?, file: File, type: String) {
        // A null context makes the call a silent no-op.
        if (context != null) {
            val intent = Intent()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.action = Intent.ACTION_VIEW
            intent.setDataAndType(FileProvider.getUriForFile(context, context.packageName + ".provider",
                file), type)
            context.startActivity(intent)
        }


    }
}
