/*
 * Models a displayable banner whose fields are all optional; linkType defaults to none, and the
 * helpers treat a null or empty button text or link as absent.
 */
package com.`is`.android.data.banners.model

import androidx.annotation.IntDef
import com.calberio.core.data.view.DisruptionLevelType

data class Banner(val id: String? = null,
                  val title: String? = null,
                  @Deprecated(message = "deprecated server side")
                  val level: DisruptionLevelType? = null,
                  val description: String? = null,
                  @Deprecated(message = "deprecated server side")
                  var color: String? = null,
                  val linkType: Int = BANNER_LINK_TYPE_NONE,
                  var picto: String? = null,
                  val link: String? = null,
                  val buttonText: String? = null) {


  /**
   * Lint annotation listing the three allowed link-type constants; source retention drops it from
   * compiled code.
   */
  @IntDef(value = [BANNER_LINK_TYPE_NONE, BANNER_LINK_TYPE_WEB, BANNER_LINK_TYPE_INTERNAL])
  @Retention(AnnotationRetention.SOURCE)
  annotation class BannerLinkType

  /**
   * Null or empty gives false; whitespace-only text still counts.
   */
  fun hasButtonText(): Boolean {
    return buttonText?.isNotEmpty() ?: false
  }
  fun hasLink(): Boolean {
    return link?.isNotEmpty() ?: false
  }

  companion object {
    const val BANNER_LINK_TYPE_NONE = 0
    const val BANNER_LINK_TYPE_WEB = 1
    const val BANNER_LINK_TYPE_INTERNAL = 2
  }
}
