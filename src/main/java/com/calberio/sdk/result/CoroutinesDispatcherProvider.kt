/*
 * Holds three injectable dispatchers (main, computation and IO) as one value.
 */
package com.calberio.sdk.result

import kotlinx.coroutines.CoroutineDispatcher

data class CoroutinesDispatcherProvider(
    val main: CoroutineDispatcher,
    val computation: CoroutineDispatcher,
    val io: CoroutineDispatcher
)
