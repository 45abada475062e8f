/*
 * Routes every log call to Timber. Several aliases per level let callers of any naming style reach
 * the same Timber verbose, debug, info, warn and error methods. Log2, instance and log all return
 * this same object. Tagged sets Timber's one-shot tag right before each call, so the tag marks
 * that line only.
 */
package logging

import timber.log.Timber

/**
 * The app's log front: every call goes to the planted Timber trees (app.logging).
 * [tag] / [forTag] give a writer whose next line carries that tag.
 */
object Logger {

    /**
     * All three accessors return the object itself, for callers that reach it through a property.
     */
    @JvmStatic val Log2: Logger get() = this
    @JvmStatic val instance: Logger get() = this
    @JvmStatic val log: Logger get() = this

    /**
     * tag and forTag behave the same way: each call builds a new Tagged holding only the string.
     */
    @JvmStatic fun tag(tag: String): Tagged = Tagged(tag)
    @JvmStatic fun forTag(tag: String): Tagged = Tagged(tag)

    /**
     * args are spread with * so Timber receives them as separate format arguments, not as one
     * array.
     */
    @JvmStatic fun v(message: String, vararg args: Any?) = Timber.v(message, *args)
    @JvmStatic fun d(message: String, vararg args: Any?) = Timber.d(message, *args)
    @JvmStatic fun d(throwable: Throwable, message: String, vararg args: Any?) = Timber.d(throwable, message, *args)
    /**
     * debug and log are aliases of d, as info, logInfo and si are of i, warn and warning of w, and
     * error, se, logError, logException, logThrowable and report of e.
     */
    @JvmStatic fun debug(message: String, vararg args: Any?) = Timber.d(message, *args)
    @JvmStatic fun log(message: String, vararg args: Any?) = Timber.d(message, *args)
    @JvmStatic fun i(message: String, vararg args: Any?) = Timber.i(message, *args)
    /**
     * Logs the throwable at info level with no message.
     */
    @JvmStatic fun i(throwable: Throwable) = Timber.i(throwable)
    @JvmStatic fun info(message: String, vararg args: Any?) = Timber.i(message, *args)
    @JvmStatic fun logInfo(message: String, vararg args: Any?) = Timber.i(message, *args)
    @JvmStatic fun si(message: String, vararg args: Any?) = Timber.i(message, *args)
    @JvmStatic fun w(throwable: Throwable, message: String, vararg args: Any?) = Timber.w(throwable, message, *args)
    @JvmStatic fun w(message: String, vararg args: Any?) = Timber.w(message, *args)
    @JvmStatic fun warn(message: String, vararg args: Any?) = Timber.w(message, *args)
    @JvmStatic fun warn(throwable: Throwable, message: String, vararg args: Any?) = Timber.w(throwable, message, *args)
    @JvmStatic fun warning(message: String, vararg args: Any?) = Timber.w(message, *args)
    @JvmStatic fun e(throwable: Throwable) = Timber.e(throwable)
    @JvmStatic fun e(throwable: Throwable, message: String, vararg args: Any?) = Timber.e(throwable, message, *args)
    @JvmStatic fun e(message: String, vararg args: Any?) = Timber.e(message, *args)
    @JvmStatic fun error(message: String, vararg args: Any?) = Timber.e(message, *args)
    @JvmStatic fun error(throwable: Throwable, message: String, vararg args: Any?) = Timber.e(throwable, message, *args)
    @JvmStatic fun se(message: String, vararg args: Any?) = Timber.e(message, *args)
    @JvmStatic fun logError(message: String, vararg args: Any?) = Timber.e(message, *args)
    @JvmStatic fun logError(throwable: Throwable, message: String, vararg args: Any?) = Timber.e(throwable, message, *args)
    @JvmStatic fun logException(throwable: Throwable, message: String, vararg args: Any?) = Timber.e(throwable, message, *args)
    @JvmStatic fun logThrowable(throwable: Throwable) = Timber.e(throwable)
    @JvmStatic fun report(throwable: Throwable, message: String, vararg args: Any?) = Timber.e(throwable, message, *args)

    /** Writes through [Logger] under one tag. */
    class Tagged internal constructor(private val tag: String) {
        // Timber.tag applies only to the next log call, so it is set immediately before every
        // forwarded call rather than once in the constructor.
        private fun t(): Logger { Timber.tag(tag); return Logger }
        // Tagged covers only these forms; for example, it has no w or warn that takes a throwable.
        fun v(message: String, vararg args: Any?) = t().v(message, *args)
        fun d(message: String, vararg args: Any?) = t().d(message, *args)
        fun debug(message: String, vararg args: Any?) = t().debug(message, *args)
        fun log(message: String, vararg args: Any?) = t().log(message, *args)
        fun i(message: String, vararg args: Any?) = t().i(message, *args)
        fun info(message: String, vararg args: Any?) = t().info(message, *args)
        fun w(message: String, vararg args: Any?) = t().w(message, *args)
        fun warn(message: String, vararg args: Any?) = t().warn(message, *args)
        fun e(throwable: Throwable, message: String, vararg args: Any?) = t().e(throwable, message, *args)
        fun e(message: String, vararg args: Any?) = t().e(message, *args)
        fun error(message: String, vararg args: Any?) = t().error(message, *args)
        fun error(throwable: Throwable, message: String, vararg args: Any?) = t().error(throwable, message, *args)
        // Logs at error level, the same as e with a throwable.
        fun logException(throwable: Throwable, message: String, vararg args: Any?) = t().logException(throwable, message, *args)
    }
}
