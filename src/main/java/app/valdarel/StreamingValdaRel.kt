/*
 * Answers the ValdaRel queries for a streaming setup: flags are mostly constants, while playback
 * permission, container availability and record availability are delegated to the injected
 * PlaybackPolicy. Media and track availability depend only on each item's subscriber flag. Every
 * availability result wraps the queried object, with null as its second argument and the computed
 * boolean as its third.
 */
package app.valdarel

import app.catalog2.ContainerItem
import app.catalog2.Track
import app.playback7.ReleaseContainer
import app.core.PlaybackPolicy
import policy.AccessPolicy
import policy.ContainerAccess
import policy.LibraryFilters
import policy.LockSources
import policy.PolicyResult

/**
 * Only isPlaybackAllowed, getContainerAvailability and getRecordAvailability read
 * streamingPermissions; every other member answers without it.
 */
class StreamingValdaRel(private val streamingPermissions: PlaybackPolicy) : ValdaRel {

    /**
     * Backing value for isSyncing, starting at false.
     */
    private var syncing: Boolean = false

    override val blockedItems: List<LockSources.LockReason>
        get() = emptyList()

    /**
     * A fresh five-element list is built on every read, in the order written.
     */
    override val containerTypes: List<String>
        get() = listOf("latest", "my_stash", "my_playlists",
                "search_root", "listen")

    override val defaultSort: AccessPolicy.AccessTier
        get() = AccessPolicy.AccessTier.All

    override val disabledItems: List<LibraryFilters.LibraryShelf>
        get() = emptyList()

    override val isDownloadEnabled: Boolean
        get() = false

    override val isExplicit: Boolean
        get() = false

    override val isAutoPlay: Boolean
        get() = true

    override val isLiveEnabled: Boolean
        get() = true

    override val isOffline: Boolean
        get() = false

    /**
     * Not cached: each read asks the policy's canPlayOffline again.
     */
    override val isPlaybackAllowed: Boolean
        get() = streamingPermissions.canPlayOffline()

    override val isPlaylistEditable: Boolean
        get() = true

    override val isPremium: Boolean
        get() = false

    override val isRadioEnabled: Boolean
        get() = false

    override val isRepeatEnabled: Boolean
        get() = true

    override val isSearchVisible: Boolean
        get() = true

    override val isShuffleAllowed: Boolean
        get() = false

    override val isStashEnabled: Boolean
        get() = true

    override val isSyncing: Boolean
        get() = syncing

    override val isTrackRemovable: Boolean
        get() = true

    override val isSharingEnabled: Boolean
        get() = false

    override val menuItems: List<LibraryFilters.LibraryShelf> = emptyList()

    override val playlistItems: List<LibraryFilters.LibraryCategory> = emptyList()

    /**
     * Returns true unconditionally, independent of isPlaybackAllowed and of any availability
     * check.
     */
    override fun canPlay(): Boolean {
        return true
    }

    /**
     * Any id, known or not, maps to Add without being inspected.
     */
    override fun getContainerAction(containerId: String): ContainerAccess.AccessLevel {
        return ContainerAccess.AccessLevel.Add
    }

    /**
     * A container counts as available exactly when the policy's isContainerDownloading returns
     * true for its id.
     */
    override fun getContainerAvailability(containerId: String): PolicyResult<String> {
        val isAvailable = streamingPermissions.isContainerDownloading(containerId)
        return PolicyResult(containerId, null, isAvailable)
    }

    override fun getMediaAvailability(media: ReleaseContainer): PolicyResult<ReleaseContainer> {
        return PolicyResult(media, null, isMediaAvailable(media))
    }

    /**
     * Record availability is whatever isRecordPlayable reports, and the record itself is returned
     * as the result's value.
     */
    override fun getRecordAvailability(record: ContainerItem): PolicyResult<ContainerItem> {
        return PolicyResult(record, null, streamingPermissions.isRecordPlayable(record))
    }

    /**
     * Track goes through the same subscriber-flag check as media, since isMediaAvailable accepts
     * it as a ReleaseContainer.
     */
    override fun getTrackAvailability(track: Track): PolicyResult<Track> {
        return PolicyResult(track, null, isMediaAvailable(track))
    }

    private fun isMediaAvailable(media: ReleaseContainer): Boolean {
        // Only the subscriber flag decides. Unlike CoreValdaRel, there is no
        // catalog-membership check.
        return media.isAvailableForSubscribers
    }
}
