/*
 * Pairs a sub-network name with an identifier that may be null.
 */
package com.calberio.model.core.data.transport

data class SubNetwork(
    val id: String?,
    val name: String
)
