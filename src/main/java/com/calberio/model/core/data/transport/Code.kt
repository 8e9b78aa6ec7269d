/*
 * Pairs a type string with its value in an immutable holder.
 */
package com.calberio.model.core.data.transport

data class Code(
    val type: String,
    val value: String
)
