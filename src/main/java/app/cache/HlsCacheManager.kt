/*
 * Contract for suspending removal of cached HLS data.
 */
package app.cache

interface HlsCacheManager {
    suspend fun clear()
}
