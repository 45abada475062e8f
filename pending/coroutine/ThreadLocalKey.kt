/*
 * Context key for thread-local elements; keys compare equal when their ThreadLocal matches.
 */
package coroutine

import kotlin.coroutines.CoroutineContext

@PublishedApi
internal data class ThreadLocalKey(private val threadLocal: ThreadLocal<*>) : CoroutineContext.Key<ThreadLocalElement<*>>
