package com.calberio.sdk.tools.files

import android.content.Context
import com.`is`.android.ISApp
import com.`is`.android.Parameters
import java.io.File
import java.util.Locale

/**
 * Where downloaded files (network plans, timetable sheets) are kept: the app's files directory, in a folder named
 * after the app ([Parameters.getDirectoryName]), one file per url under the url's last path segment.
 */
object FileTools {

    @JvmStatic
    fun getFileFromUrl(directoryName: String, url: String): File =
        File(directory(ISApp.appContext, directoryName), url.substringAfterLast('/'))

    @JvmStatic
    fun getFileFromUrl(context: Context, url: String): File =
        File(directory(context, Parameters.getDirectoryName(context)), url.substringAfterLast('/'))

    @JvmStatic
    fun getTimetableSheetFromUrl(directoryName: String, fileName: String): File =
        File(directory(ISApp.appContext, directoryName), fileName)

    @JvmStatic
    fun pdfExists(context: Context, url: String): Boolean = getFileFromUrl(context, url).exists()

    @JvmStatic
    fun getExtension(url: String): String = url.substringAfterLast('/').substringAfterLast('.', "").lowercase(Locale.ROOT)

    private fun directory(context: Context, directoryName: String) =
        File(context.filesDir, directoryName).apply { mkdirs() }
}
