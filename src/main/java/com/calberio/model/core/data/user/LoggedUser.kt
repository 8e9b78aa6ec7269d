/*
 * Immutable user record with id and names; imageUrl and email may be null.
 */
package com.calberio.model.core.data.user

data class LoggedUser(
    val id: Long,
    val firstname: String,
    val lastname: String,
    val imageUrl: String?,
    val email: String?
)
