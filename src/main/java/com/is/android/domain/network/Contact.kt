/*
 * Immutable contact record: mail, name and phone may be null, while type and order always have
 * default values.
 */
package com.`is`.android.domain.network

private const val DEFAULT_CONTACT_TYPE = ""

data class Contact(
    val mail: String? = null,
    val name: String? = null,
    val phone: String? = null,
    val type: String = DEFAULT_CONTACT_TYPE,
    val order: Int = 0
)
