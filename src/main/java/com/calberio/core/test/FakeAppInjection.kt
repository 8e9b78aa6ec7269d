/*
 * Supplies a dispatcher provider with Dispatchers.Unconfined in all three slots, so coroutines
 * start in the calling thread.
 */
package com.calberio.core.test

import com.calberio.sdk.result.CoroutinesDispatcherProvider
import kotlinx.coroutines.Dispatchers

fun provideFakeCoroutinesDispatcherProvider() =
        CoroutinesDispatcherProvider(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
