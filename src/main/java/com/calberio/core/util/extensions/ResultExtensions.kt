/*
 * Inline helpers that branch on Result.Error against Result.Success; any value that is not an
 * Error is cast to Success, so only those two cases are handled.
 */
package com.calberio.core.util.extensions

import com.calberio.sdk.result.Result

inline fun <T> Result<T>.ifError(block: (Result.Error) -> Unit): Result<T> {
    if (this is Result.Error) {
        block(this)
    }
    return this
}

inline fun <T> Result<T>.getOrElse(block: (Result.Error) -> T): T {
    return if (this is Result.Error) block(this) else (this as Result.Success).data
}

inline fun <T, Y> Result<T>.map(block: (T) -> Y): Result<Y> {
    return if (this is Result.Error) {
        this
    } else Result.Success(block((this as Result.Success).data))
}
