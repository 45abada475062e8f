/*
 * Queries about saved, offline and downloading containers, subscription status and offline mode,
 * plus mapping a playback type and download flag to a platform id.
 */
package app.playback7

interface PlaybackAccess {
    fun isContainerSaved(containerId: String): Boolean

    @Deprecated(
        message = "Use SubscriptionProvider instead"
    )
    fun hasSubscription(): Boolean

    fun isContainerOffline(containerId: String): Boolean
    fun getContainerPath(containerId: String): String?
    fun isContainerDownloading(containerId: String): Boolean
    fun resolvePlatformId(
        playbackType: Int,
        isBeingDownloaded: Boolean = false
    ): Int

    fun isOfflineMode(): Boolean
}
