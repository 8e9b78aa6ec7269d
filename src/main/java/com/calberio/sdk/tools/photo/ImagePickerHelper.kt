/*
 * Starts gallery or camera image picking through a listener, then turns the activity result into
 * an image through ImageProcessor. Each open method first checks its runtime permission. Without
 * it, the method asks the listener to request the permission, tagged with a SourceType code; with
 * it, the method hands the listener an intent to launch under that code. The camera path keeps the
 * output URI in tmpImageFileUri for getBitmapFromResult, so the same instance must receive the
 * result, passed back with the matching requestCode.
 */
package com.calberio.sdk.tools.photo

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.calberio.log.Timber
import java.io.File

/**
 * An util helper class to open an app or the gallery or use the camera to pick a photo
 */
class ImagePickerHelper<T : Any>(private val listener: ImagePickerHelperInterface) {

  companion object {
    private var TARGET_WIDTH = 250

    /**
     * the provider authority is the package name followed by this constant
     */
    private var PROVIDER_SUFFIX = ".provider"
    private var FILE_EXTENSION = ".png"
  }

  /**
   * Set by openCamera and read for SRC_CAMERA results; it stays null if the last camera launch did
   * not get a URI.
   */
  private var tmpImageFileUri: Uri? = null
  private val imageProcessor = ImageProcessor<T>()

  fun openGallery(context: Context, title: String) {
    // Matches the constant against the check result, so the first branch runs only when permission
    // is granted.
    when (PackageManager.PERMISSION_GRANTED) {
      ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) -> {
        val intent = Intent().apply {
          type = "image/*"
          action = Intent.ACTION_GET_CONTENT
        }
        listener.openSourceForResult(Intent.createChooser(intent, title), SourceType.SRC_GALLERY)
      }
      else -> {
        listener.requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, SourceType.SRC_GALLERY)
      }
    }
  }

  /**
   * Open the device's camera to let the user pick an image
   * @param context context : use to get the photo folder from external storage
   */
  fun openCamera(context: Context) {
    when (PackageManager.PERMISSION_GRANTED) {
      ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) -> {
        // Cleared first so that a failed launch cannot leave an earlier capture's URI to be
        // processed.
        tmpImageFileUri = null

        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // If no camera app resolves the intent, nothing is launched and the listener is not
        // called.
        if (intent.resolveActivity(context.packageManager) != null) {
          val folder: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
          folder?.let {
            // The file name is fixed, so each capture overwrites the previous one.
            val file = File(it, "is_user_image")
            try {
              tmpImageFileUri = FileProvider.getUriForFile(
                context, context.packageName + PROVIDER_SUFFIX, file
              )
              intent.putExtra(MediaStore.EXTRA_OUTPUT, tmpImageFileUri)
              // The MIME type is built from FILE_EXTENSION: ".png" becomes "image/png".
              intent.clipData = ClipData(file.name, arrayOf("image/${FILE_EXTENSION.removePrefix(".")}"), ClipData.Item(tmpImageFileUri))
              // Assigning flags replaces any earlier ones; these grants let the camera app write
              // the photo into the URI.
              intent.flags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
              listener.openSourceForResult(intent, SourceType.SRC_CAMERA)
            } catch (e: RuntimeException) {
              com.calberio.log.Timber.w(e)
            }
          }
        }
      }
      else -> {
        listener.requestPermission(Manifest.permission.CAMERA, SourceType.SRC_CAMERA)
      }
    }
  }

  fun getBitmapFromResult(context: Context, requestCode: Int, resultCode: Int, data: Intent?, callback: ImageOperationCallback<T>) {
    // Cancelled or failed results are ignored, and the callback is never invoked.
    if (resultCode == Activity.RESULT_OK) {
      when (requestCode) {
        SourceType.SRC_GALLERY -> {
          //get the image from data
          if (data != null) {
            imageProcessor.processImage(context, data.data, TARGET_WIDTH, 100, callback)
          }
        }
        SourceType.SRC_CAMERA -> {
          // The camera writes into the EXTRA_OUTPUT file, so the image is read from the saved URI
          // rather than from data.
          imageProcessor.processImage(context, tmpImageFileUri, TARGET_WIDTH, 100, callback)
        }
      }
    }
  }

  /**
   * Implemented by the host, which launches the intents and requests permissions on the helper's
   * behalf.
   */
  interface ImagePickerHelperInterface {
    fun requestPermission(permission: String, sourceType: Int)
    fun openSourceForResult(intent: Intent, sourceType: Int)
  }
}
