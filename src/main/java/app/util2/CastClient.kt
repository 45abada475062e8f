/*
 * Each read of either property builds a fresh scope, on the main dispatcher or the shared network
 * pool, so these scopes are never cancelled together.
 */
package app.util2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

object CastClient {
    @JvmStatic
    val mainScope get() = CoroutineScope(Dispatchers.Main)

    @JvmStatic
    val networkScope get() = CoroutineScope(AppExecutors.coroutineDispatcher)
}
