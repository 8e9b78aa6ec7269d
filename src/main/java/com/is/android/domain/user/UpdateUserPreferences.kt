/*
 * Wraps a UserPreferences value as its single preferences field.
 */
package com.`is`.android.domain.user

data class UpdateUserPreferences(
    val preferences: UserPreferences
)
