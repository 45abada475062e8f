/*
 * Clears the HLS cache by deleting the given file or directory recursively on the IO dispatcher.
 * Any exception is logged and not rethrown.
 */
package app.cache

import timber.log.Timber
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DefaultHlsCacheManager(
    private val hlsCacheFile: File
) : HlsCacheManager {
    override suspend fun clear() = withContext<Unit>(Dispatchers.IO) {
        try {
            hlsCacheFile.deleteRecursively()
        } catch (e: Exception) {
            Timber.e(e, "Failed to clear cache")
        }
    }
}
