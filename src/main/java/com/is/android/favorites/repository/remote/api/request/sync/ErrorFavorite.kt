package com.`is`.android.favorites.repository.remote.api.request.sync

/**
 * The favorite a sync error is about: its id and label as sent.
 */
data class ErrorFavorite(val id: String?, val label: String?)
