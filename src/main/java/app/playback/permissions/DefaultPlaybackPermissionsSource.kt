/*
 * Hands out a single PlaybackPermissionsRouter, built from the constructor's dependencies on first
 * access and reused after that. Listener registration is accepted but ignored, so this source
 * never notifies a PermissionsListener. Subscription changes still reach callers, because the
 * router itself decides on every query.
 */
package app.playback.permissions

import app.account.AccessibleContainersCache
import net.bravatec.livephish.core.CatalogRepository
import subscription.provider.SubscriptionProvider

class DefaultPlaybackPermissionsSource(
    private val coreController: CatalogRepository,
    private val valdaRel: AccessibleContainersCache,
    userStreamingPermissions: app.core.PlaybackPolicy,
    private val subscriptionProvider: SubscriptionProvider
) : PlaybackPermissionsSource {

    private val streamingPermissions: app.core.PlaybackPolicy = userStreamingPermissions

    override val permissions: PlaybackPermissions get() = lazyPermissions.value

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first reads still build only one
     * router.
     */
    private val lazyPermissions = lazy {
        PlaybackPermissionsRouter(coreController, valdaRel, streamingPermissions, subscriptionProvider)
    }

    override fun addListener(listener: PlaybackPermissionsSource.PermissionsListener) {
        // No-op
    }

    override fun removeListener(listener: PlaybackPermissionsSource.PermissionsListener) {
        // No-op
    }
}
