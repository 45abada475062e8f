/*
 * Contract for requesting a live metadata refresh and releasing its resources.
 */
package playback.live

interface LiveMetadataManager {
    fun requestUpdate()
    fun release()
}
