/*
 * Coroutine exception handler whose handleException body is empty, so uncaught coroutine
 * exceptions in a context holding it go no further.
 */
package app.dispatch

import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Passing CoroutineExceptionHandler as the element key makes context[CoroutineExceptionHandler]
 * return this instance.
 */
internal class AndroidExceptionHandler :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    // Holds this instance until the reflective lookup has run, then the found method or null.
    @Volatile
    private var _preHandler: Any? = this

    private fun findPreHandler(): Method? {
        val current = _preHandler
        if (current !== this) return current as Method?
        val method = try {
            Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
                .takeIf { Modifier.isPublic(it.modifiers) && Modifier.isStatic(it.modifiers) }
        } catch (e: Throwable) {
            null
        }
        _preHandler = method
        return method
    }

    // Does nothing with the exception.
    override fun handleException(context: CoroutineContext, exception: Throwable) {
    }
}
