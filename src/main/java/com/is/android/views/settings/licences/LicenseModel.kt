/*
 * Holds the text shown for one open-source library entry; the last two fields are optional.
 */
package com.`is`.android.views.settings.licences

data class LicenseModel(
    val title: String,
    val copyright: String,
    val link: String,
    val licenseHead: String,
    val licenseLink: String? = null,
    val licenseFoot: String? = null
)
