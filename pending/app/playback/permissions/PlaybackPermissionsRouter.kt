package app.playback.permissions

import app.account.AccessibleContainersCache
import app.catalog2.ContainerItem
import app.catalog2.Track
import app.valdarel.ValdaRel
import app.valdarel.CoreValdaRel
import app.valdarel.StreamingValdaRel
import app.playback7.ReleaseContainer
import net.bravatec.livephish.core.CatalogRepository
import policy.ContainerAccess
import policy.LibraryFilters
import policy.LockSources
import policy.PolicyResult
import subscription.provider.SubscriptionProvider

/**
 * Implements PlaybackPermissions by forwarding each member to the ValdaRel chosen for
 * the current subscription state.
 */
class PlaybackPermissionsRouter(
    private val coreController: CatalogRepository,
    private val valdaRel: AccessibleContainersCache,
    userStreamingPermissions: app.core.PlaybackPolicy,
    private val subscriptionProvider: SubscriptionProvider,
) : PlaybackPermissions {

    private val streamingPermissions: app.core.PlaybackPolicy = userStreamingPermissions

    // Chosen anew on every call, so a change of subscription takes effect at once.
    private fun resolvePermissions(): ValdaRel {
        // Without an active subscription, core permissions apply, built from the catalog and the
        // accessible containers cache. Otherwise the streaming policy decides.
        return if (!hasSubscription()) {
            CoreValdaRel(coreController, valdaRel)
        } else {
            StreamingValdaRel(streamingPermissions)
        }
    }

    private fun hasSubscription(): Boolean {
        // Read on every delegate choice; the subscription state is never cached here.
        return subscriptionProvider.subscription.isActive()
    }

    /**
     * Each getter builds a new delegate. Two reads in a row can disagree if the subscription
     * changes between them, so read once into a local when values must match.
     */
    override val isSharingEnabled get() = resolvePermissions().isSharingEnabled
    override val menuItems get() = resolvePermissions().menuItems
    override val canPlay get() = resolvePermissions().canPlay
    override val disabledItems get() = resolvePermissions().disabledItems
    override val isPlaylistEditable get() = resolvePermissions().isPlaylistEditable
    override val isDownloadEnabled: Boolean get() = resolvePermissions().isDownloadEnabled
    override val isRadioEnabled: Boolean get() = resolvePermissions().isRadioEnabled
    override val containerTypes: List<String> get() = resolvePermissions().containerTypes
    override val isStashEnabled get() = resolvePermissions().isStashEnabled
    override val isSyncing get() = resolvePermissions().isSyncing
    override val isPremium get() = resolvePermissions().isPremium
    override val isTrackRemovable get() = resolvePermissions().isTrackRemovable
    override val defaultSort get() = resolvePermissions().defaultSort
    override val isShuffleAllowed get() = resolvePermissions().isShuffleAllowed
    override val isSearchVisible: Boolean get() = resolvePermissions().isSearchVisible
    override val isRepeatEnabled: Boolean get() = resolvePermissions().isRepeatEnabled
    override val playlistItems: List<LibraryFilters.LibraryCategory> get() = resolvePermissions().playlistItems
    override val isOffline: Boolean get() = resolvePermissions().isOffline
    override val isPlaybackAllowed get() = resolvePermissions().isPlaybackAllowed
    override val blockedItems: List<LockSources.LockReason> get() = resolvePermissions().blockedItems
    override val isExplicit get() = resolvePermissions().isExplicit
    override val isLiveEnabled: Boolean get() = resolvePermissions().isLiveEnabled
    override val isAutoPlay get() = resolvePermissions().isAutoPlay

    /**
     * Availability checks follow the same per-call delegate choice as the properties.
     */
    override fun getMediaAvailability(media: ReleaseContainer): PolicyResult<ReleaseContainer> {
        return resolvePermissions().getMediaAvailability(media)
    }

    override fun getContainerAction(containerId: String): ContainerAccess.AccessLevel {
        return resolvePermissions().getContainerAction(containerId)
    }

    override fun getTrackAvailability(track: Track): PolicyResult<Track> {
        return resolvePermissions().getTrackAvailability(track)
    }

    override fun getContainerAvailability(containerId: String): PolicyResult<String> {
        return resolvePermissions().getContainerAvailability(containerId)
    }

    override fun getRecordAvailability(record: ContainerItem): PolicyResult<ContainerItem> {
        return resolvePermissions().getRecordAvailability(record)
    }
}
