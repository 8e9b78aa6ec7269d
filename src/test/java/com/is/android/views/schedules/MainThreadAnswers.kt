package com.`is`.android.views.schedules

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calberio.core.koin.network.networkModule
import com.`is`.android.Contents
import com.`is`.android.domain.network.SubNetwork
import com.`is`.android.views.MainCalbeRio
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.loadKoinModules
import org.junit.Assert.assertTrue
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import retrofit2.Invocation
import java.lang.management.ManagementFactory
import java.time.Duration
import java.util.concurrent.AbstractExecutorService
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation

/**
 * On a device Retrofit hands the answers of enqueued calls to the main thread; on the JVM it calls
 * back on OkHttp's thread, where the screens may not touch their views. From the first start on, this
 * makes the app's HTTP client hand those answers to the main looper, where they come when the test
 * idles it, while the requests themselves go out on a worker thread, where the token store may be read.
 */
fun answerOnTheMainThread() {
    if (KoinContextHandler.get().get<OkHttpClient>().dispatcher.executorService === OnMainLooper) return
    // each client made as the app makes it (its token store too, which a server switch makes again)
    val appClient = networkModule.rootScope.definitions.first { it.primaryType == OkHttpClient::class }.definition
    loadKoinModules(module(override = true) {
        factory {
            (appClient(this, it) as OkHttpClient).newBuilder().apply {
                interceptors().add(0, Interceptor { chain ->
                    try {
                        OnMainLooper.worker.submit(Callable { chain.proceed(chain.request()) }).get()
                    } catch (e: ExecutionException) {
                        throw e.cause!!
                    }
                })
            }.dispatcher(Dispatcher(OnMainLooper)).build()
        }
    })
}

/** As on a device: a Callback's answer comes on the main thread, a suspend function's to its coroutine (Retrofit skips the main thread there). */
private object OnMainLooper : AbstractExecutorService() {
    /** Where the requests go out, and the suspend functions' calls run. */
    val worker = Executors.newCachedThreadPool()

    override fun execute(command: Runnable) {
        // OkHttp's call (internal to it) carries the request, which Retrofit tags with the service's method
        val request = runCatching { command.javaClass.getMethod("getRequest").invoke(command) as Request }.getOrNull()
        val method = request?.tag(Invocation::class.java)?.method()
        if (method?.parameterTypes?.lastOrNull() == Continuation::class.java) worker.execute(command) else Handler(Looper.getMainLooper()).post(command)
    }

    override fun shutdown() {}
    override fun shutdownNow(): MutableList<Runnable> = mutableListOf()
    override fun isShutdown() = false
    override fun isTerminated() = false
    override fun awaitTermination(timeout: Long, unit: TimeUnit) = true
}

private val threads = ManagementFactory.getThreadMXBean()

/** The CPU time that the threads other than the caller's have had so far, in nanoseconds. */
private fun othersCpuTime() = threads.allThreadIds.sumOf { if (it == Thread.currentThread().id) 0L else threads.getThreadCpuTime(it).coerceAtLeast(0L) }

/**
 * Runs the main looper, 20 ms of its clock at a time, until [done]. Fails with [what] once twenty seconds of that
 * clock have passed with no other thread of the app at work (a request going out, its answer, a worker's task), so
 * that a loaded machine makes the wait longer, not the test fail; or after ten minutes of work without end.
 */
fun until(what: String, done: () -> Boolean) {
    var idle = 0
    val deadline = System.currentTimeMillis() + 600_000
    while (!done()) {
        assertTrue(what, idle < 1000 && System.currentTimeMillis() < deadline)
        val before = othersCpuTime()
        // time passes as on a device, so that frames come also when the test holds them back (ShadowChoreographer paused)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
        // a turn in which the other threads had under a millisecond of work (their idle stir is a tenth of that)
        if (othersCpuTime() - before < 1_000_000) idle++
    }
}

/** Measures and lays the list out on a 1080 x 1920 screen, as a device draws it, so that its rows are made. */
fun RecyclerView.laidOut() = apply {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
}

/**
 * A first start as a user leaves it: the app started once, and the sub-network that its start flow's
 * step asks for picked and kept (the picking itself: SubNetworksSelectionTest), so that a later start
 * opens on the bottom bar.
 */
fun firstStart() {
    // before the start makes the app's services, which keep the client they are made with
    answerOnTheMainThread()
    Robolectric.buildActivity(MainCalbeRio::class.java).setup()
    shadowOf(Looper.getMainLooper()).idle()
    Contents.get().subNetworkList = listOf(SubNetwork().apply { id = "URB"; name = "Port-Lagune urbain" })
}
