/*
 * Pairs an ErrorItem with an ErrorFavorite in a single response value.
 */
package com.`is`.android.favorites.repository.remote.api.request.sync

data class ErrorResponse(val error: ErrorItem, val favorite: ErrorFavorite)
