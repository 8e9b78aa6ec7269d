/*
 * An IOException that always carries the failure it wraps as its cause.
 */
package com.calberio.core.network

import java.io.IOException

class NetworkCallException(message: String? = null, cause: Throwable): IOException(message, cause)
