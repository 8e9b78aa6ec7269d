/*
 * Holds one error entry with an error string, message text and integer status.
 */
package com.`is`.android.favorites.repository.remote.api.request.sync

data class ErrorItem(val error: String, val message: String, val status: Int)
