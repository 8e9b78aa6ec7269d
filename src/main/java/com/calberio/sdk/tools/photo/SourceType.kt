/*
 * Request codes that tie ImagePickerHelper's permission requests, launches and results together.
 */
package com.calberio.sdk.tools.photo

object SourceType {
  const val SRC_GALLERY = 1000
  const val SRC_CAMERA = 1001
}
