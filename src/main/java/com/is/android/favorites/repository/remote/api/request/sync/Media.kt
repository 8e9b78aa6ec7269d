/*
 * Describes a subscriber's media by its device, id and type strings.
 */
package com.`is`.android.favorites.repository.remote.api.request.sync

data class Media(
    val device: String,
    val id: String,
    val type: String
)
