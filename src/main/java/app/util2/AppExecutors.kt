/*
 * Holds one lazily created cached thread pool, whose threads are numbered by NamedThreadFactory,
 * plus a coroutine dispatcher wrapping that same pool. Both are created once, on first access.
 */
package app.util2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object AppExecutors {
    private val executorLazy = lazy {
        Executors.newCachedThreadPool(
            app.util2.NamedThreadFactory(
                "com.example.network-thread"
            )
        )
    }

    @JvmStatic
    val executor: ExecutorService
        get() = executorLazy.value

    /**
     * Reads executor, so asking for the dispatcher first also creates the pool, and both share the
     * same threads.
     */
    private val dispatcherLazy = lazy { this.executor.asCoroutineDispatcher() }

    @JvmStatic
    val coroutineDispatcher: CoroutineDispatcher
        get() = dispatcherLazy.value
}
