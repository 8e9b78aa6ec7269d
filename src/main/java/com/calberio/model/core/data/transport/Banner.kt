/*
 * Describes a banner with optional text, picto, button and link; linkType takes one of the
 * companion's none, web or internal constants and defaults to none.
 */
package com.calberio.model.core.data.transport

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

data class Banner(
    val id: String,
    val title: String? = null,
    val description: String? = null,
    @Deprecated("deprecated server side") var color: String? = null,
    val linkType: Int = BANNER_LINK_TYPE_NONE,
    var picto: String? = null,
    val link: String? = null,
    val buttonText: String? = null
) {
    /**
     * False when buttonText is null or empty.
     */
    fun hasButtonText() = buttonText?.isNotEmpty() ?: false

    /**
     * False when link is null or empty.
     */
    fun hasLink() = link?.isNotEmpty() ?: false

    @Retention(AnnotationRetention.SOURCE)
    annotation class BannerLinkType

    companion object {
        const val BANNER_LINK_TYPE_NONE = 0
        const val BANNER_LINK_TYPE_WEB = 1
        const val BANNER_LINK_TYPE_INTERNAL = 2
    }
}
