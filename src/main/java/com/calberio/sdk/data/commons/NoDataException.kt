/*
 * Thrown when a successful response carries no body.
 */
package com.calberio.sdk.data.commons

class NoDataException(override val message: String? = null) : Exception(message)
