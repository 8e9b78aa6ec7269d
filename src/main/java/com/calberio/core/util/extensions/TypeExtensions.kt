/*
 * Casts to Y, giving null when the receiver is null or is not a Y.
 */
package com.calberio.core.util.extensions

inline fun <reified Y : Any> Any?.maybeAs() = this as? Y
