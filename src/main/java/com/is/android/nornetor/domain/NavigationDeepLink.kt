/*
 * Optional URI and parcelable extra for a navigation deep link.
 */
package com.`is`.android.nornetor.domain

import android.net.Uri
import android.os.Parcelable

data class NavigationDeepLink(
    val uri: Uri? = null,
    val extra: Parcelable? = null
)
