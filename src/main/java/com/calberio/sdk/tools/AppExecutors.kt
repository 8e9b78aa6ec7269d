/*
 * Hands out one process-wide set of three executors, built on the first getInstance call and
 * reused afterwards: diskIO runs tasks one at a time in order, networkIO runs up to three at once,
 * and mainThread posts work to the UI thread.
 */
package com.calberio.sdk.tools

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The app's shared executors: one thread for disk work, a pool for the network, and the main thread.
 */
class AppExecutors private constructor(
    private val diskIO: Executor,
    private val networkIO: Executor,
    private val mainThread: Executor
) {
    fun diskIO(): Executor = diskIO

    fun networkIO(): Executor = networkIO

    fun mainThread(): Executor = mainThread

    private class MainThreadExecutor : Executor {
        private val handler = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            // Posts rather than running inline, so even a call made on the main thread runs later,
            // after the current message.
            handler.post(command)
        }
    }

    companion object {
        private val shared by lazy {
            AppExecutors(Executors.newSingleThreadExecutor(), Executors.newFixedThreadPool(3), MainThreadExecutor())
        }

        @JvmStatic
        fun getInstance(): AppExecutors = shared
    }
}
