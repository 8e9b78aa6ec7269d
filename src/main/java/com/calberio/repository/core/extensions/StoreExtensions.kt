/*
 * Lets a Store response flow run a side effect on each Data value, passing other responses through
 * unchanged.
 */
package com.calberio.repository.core.extensions

import com.dropbox.android.external.store4.StoreResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

fun <T> Flow<StoreResponse<T>>.onEachSuccess(block: (T) -> Unit): Flow<StoreResponse<T>> {
    return onEach {
        if (it is StoreResponse.Data) {
            block(it.value)
        }
    }
}
