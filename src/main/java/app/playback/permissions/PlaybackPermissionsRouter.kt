/*
 * Serves as the PlaybackPermissions object that DefaultPlaybackPermissionsSource hands out. With
 * no active subscription, queries go to a CoreValdaRel over the catalog repository and
 * accessible-containers cache. With an active one, they go to a StreamingValdaRel over the
 * playback policy. Each query builds its ValdaRel, reads one property or calls one method, and
 * returns the result without caching.
 */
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
        // Example: while isActive() is false, isDownloadable() returns CoreValdaRel's
        // isDownloadEnabled; once it turns true, the next call reads StreamingValdaRel's. Several
        // queries in a row may therefore be answered by different strategies if the subscription
        // changes between them.
        return if (!hasSubscription()) {
            CoreValdaRel(coreController, valdaRel)
        } else {
            StreamingValdaRel(streamingPermissions)
        }
    }

    /**
     * Fetches the subscription from the provider on every call instead of keeping a copy.
     */
    private fun hasSubscription(): Boolean {
        return subscriptionProvider.subscription.isActive()
    }

    /**
     * Member names do not match the ValdaRel members they read; for example, isLiked reads
     * isRadioEnabled and isVisible reads isOffline. Check each pairing here before editing either
     * side.
     */
    override fun isShareable() = resolvePermissions().isSharingEnabled
    override fun getShelves() = resolvePermissions().menuItems
    /**
     * isStreamable calls canPlay(), while isPlayable reads isPlaybackAllowed, so the two can
     * differ.
     */
    override fun isStreamable() = resolvePermissions().canPlay()
    override fun getPromoShelves() = resolvePermissions().disabledItems
    override fun isSortable() = resolvePermissions().isPlaylistEditable
    override fun isDownloadable(): Boolean = resolvePermissions().isDownloadEnabled
    override fun isLiked(): Boolean = resolvePermissions().isRadioEnabled
    override fun getContainerIds(): List<String> = resolvePermissions().containerTypes
    override fun isBookmarked() = resolvePermissions().isStashEnabled
    override fun isIndexed() = resolvePermissions().isSyncing
    override fun isSubscribed() = resolvePermissions().isPremium
    override fun isFavorite() = resolvePermissions().isTrackRemovable
    override fun getAccessTier() = resolvePermissions().defaultSort
    override fun isSkippable() = resolvePermissions().isShuffleAllowed
    override fun isSearchable(): Boolean = resolvePermissions().isSearchVisible
    override fun isRepeatable(): Boolean = resolvePermissions().isRepeatEnabled
    override fun getCategories(): List<LibraryFilters.LibraryCategory> = resolvePermissions().playlistItems
    override fun isVisible(): Boolean = resolvePermissions().isOffline
    override fun isPlayable() = resolvePermissions().isPlaybackAllowed
    override fun getLockReasons(): List<LockSources.LockReason> = resolvePermissions().blockedItems
    override fun isExplicit() = resolvePermissions().isExplicit
    override fun isEnabled(): Boolean = resolvePermissions().isLiveEnabled
    override fun isRenewable() = resolvePermissions().isAutoPlay

    /**
     * The object-taking queries pass their argument straight through and return the ValdaRel's
     * PolicyResult unchanged.
     */
    override fun getMediaPolicy(media: ReleaseContainer): PolicyResult<ReleaseContainer> {
        return resolvePermissions().getMediaAvailability(media)
    }

    override fun getAccessFor(containerId: String): ContainerAccess.AccessLevel {
        return resolvePermissions().getContainerAction(containerId)
    }

    override fun getTrackPolicy(track: Track): PolicyResult<Track> {
        return resolvePermissions().getTrackAvailability(track)
    }

    override fun getPolicyForContainer(containerId: String): PolicyResult<String> {
        return resolvePermissions().getContainerAvailability(containerId)
    }

    override fun getRecordPolicy(record: ContainerItem): PolicyResult<ContainerItem> {
        return resolvePermissions().getRecordAvailability(record)
    }
}
