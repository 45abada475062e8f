/*
 * Recovers from DataStore corruption by passing the CorruptionException to a caller-supplied
 * function and returning its result as replacement data.
 */
package datastore2

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler
import java.io.IOException

class FunctionCorruptionHandler<T>(
    private val produceNewData: (CorruptionException) -> T
) : CorruptionHandler<T> {
    @Throws(IOException::class)
    override suspend fun handleCorruption(ex: CorruptionException): T = produceNewData(ex)
}
