/*
 * Logs through a list of planted trees. Each v/d/i/w/e/wtf overload passes its priority to log,
 * which takes and clears the thread's one-shot tag, copies the tree list, builds the text and
 * hands it to every tree that accepts that tag and priority. plant and uprootAll change the list
 * under the same lock that log copies it under.
 */
package com.calberio.log

import android.util.Log

/**
 * The app's logging facade: each call goes to every planted [Tree]; with none planted, nothing is
 * logged. Messages with arguments are formatted with String.format.
 */
object Timber {

    /**
     * Guarded by its own monitor; log works on a copy, so trees can be planted or uprooted while a
     * call is logging.
     */
    private val forest = mutableListOf<Tree>()

    @JvmStatic fun v(message: String?, vararg args: Any?) = log(Log.VERBOSE, null, message, args)
    @JvmStatic fun v(t: Throwable?, message: String?, vararg args: Any?) = log(Log.VERBOSE, t, message, args)
    @JvmStatic fun v(t: Throwable?) = log(Log.VERBOSE, t, null, emptyArray())
    @JvmStatic fun d(message: String?, vararg args: Any?) = log(Log.DEBUG, null, message, args)
    @JvmStatic fun d(t: Throwable?, message: String?, vararg args: Any?) = log(Log.DEBUG, t, message, args)
    @JvmStatic fun d(t: Throwable?) = log(Log.DEBUG, t, null, emptyArray())
    @JvmStatic fun i(message: String?, vararg args: Any?) = log(Log.INFO, null, message, args)
    @JvmStatic fun i(t: Throwable?, message: String?, vararg args: Any?) = log(Log.INFO, t, message, args)
    @JvmStatic fun i(t: Throwable?) = log(Log.INFO, t, null, emptyArray())
    @JvmStatic fun w(message: String?, vararg args: Any?) = log(Log.WARN, null, message, args)
    @JvmStatic fun w(t: Throwable?, message: String?, vararg args: Any?) = log(Log.WARN, t, message, args)
    @JvmStatic fun w(t: Throwable?) = log(Log.WARN, t, null, emptyArray())
    @JvmStatic fun e(message: String?, vararg args: Any?) = log(Log.ERROR, null, message, args)
    @JvmStatic fun e(t: Throwable?, message: String?, vararg args: Any?) = log(Log.ERROR, t, message, args)
    @JvmStatic fun e(t: Throwable?) = log(Log.ERROR, t, null, emptyArray())
    @JvmStatic fun wtf(message: String?, vararg args: Any?) = log(Log.ASSERT, null, message, args)
    @JvmStatic fun wtf(t: Throwable?, message: String?, vararg args: Any?) = log(Log.ASSERT, t, message, args)
    @JvmStatic fun wtf(t: Throwable?) = log(Log.ASSERT, t, null, emptyArray())

    /** Sets the tag of the next call only. */
    @JvmStatic
    fun tag(tag: String): Timber {
        explicitTag.set(tag)
        return this
    }

    @JvmStatic
    fun plant(tree: Tree) {
        synchronized(forest) { forest.add(tree) }
    }

    @JvmStatic
    fun uprootAll() {
        synchronized(forest) { forest.clear() }
    }

    /**
     * A ThreadLocal, so a tag set on one thread never reaches a log call made on another.
     */
    private val explicitTag = ThreadLocal<String>()

    private fun log(priority: Int, t: Throwable?, message: String?, args: Array<out Any?>) {
        val tag = explicitTag.get()
        // The tag is removed on every call, even when no tree is planted, so it never carries over
        // to a later call.
        explicitTag.remove()
        val trees = synchronized(forest) { forest.toList() }
        if (trees.isEmpty()) return
        // A null or empty message gives empty text and ignores args; without args the message is
        // used as is, so a literal % is not parsed; "%d stops" with 3 gives "3 stops".
        var text = if (message.isNullOrEmpty()) "" else if (args.isEmpty()) message else message.format(*args)
        if (t != null) {
            // The stack trace goes on its own line after the text, or stands alone when there is
            // no text.
            text = if (text.isEmpty()) Log.getStackTraceString(t) else text + "\n" + Log.getStackTraceString(t)
        }
        trees.forEach { if (it.isLoggable(tag, priority)) it.log(priority, tag, text, t) }
    }

    /** A log destination. */
    abstract class Tree {
        /**
         * By default a tree accepts every tag and priority.
         */
        open fun isLoggable(tag: String?, priority: Int): Boolean = true

        abstract fun log(priority: Int, tag: String?, message: String, t: Throwable?)
    }

    /** Writes to android.util.Log, tagged with the calling class when no tag is given. */
    open class DebugTree : Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            // The first stack frame whose class name does not start with Timber's name, which also
            // skips its nested classes, gives the tag: com.x.MainActivity$onCreate$1 becomes
            // MainActivity, and "Timber" is used when no such frame exists.
            val name = tag ?: Throwable().stackTrace
                .firstOrNull { !it.className.startsWith(Timber::class.java.name) }
                ?.className?.substringAfterLast('.')?.substringBefore('$') ?: "Timber"
            // Tags are cut to 23 characters, the length limit older Android versions enforce on
            // log tags.
            Log.println(priority, name.take(23), message)
        }
    }
}
