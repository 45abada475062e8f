/*
 * Defines the contract through which callers read feature flags, library lists and per-item
 * availability without knowing which implementation backs them; CoreValdaRel and StreamingValdaRel
 * answer it with different fixed flags and different availability sources.
 */
package app.valdarel

import app.catalog2.ContainerItem
import app.catalog2.Track
import app.playback7.ReleaseContainer
import policy.AccessPolicy
import policy.ContainerAccess
import policy.LibraryFilters
import policy.LockSources
import policy.PolicyResult

/**
 * Properties are read-only, but implementations may compute them on each read, so a caller cannot
 * assume a value stays the same between reads.
 */
interface ValdaRel {
    val containerTypes: kotlin.collections.List<String>

    val defaultSort: AccessPolicy.AccessTier

    val blockedItems: kotlin.collections.List<LockSources.LockReason>

    val disabledItems: kotlin.collections.List<LibraryFilters.LibraryShelf>

    val isDownloadEnabled: Boolean

    val isExplicit: Boolean

    val isAutoPlay: Boolean

    val isLiveEnabled: Boolean

    val isOffline: Boolean

    val isPlaybackAllowed: Boolean

    val isPlaylistEditable: Boolean

    val isPremium: Boolean

    val isRadioEnabled: Boolean

    val isRepeatEnabled: Boolean

    val isSearchVisible: Boolean

    val isShuffleAllowed: Boolean

    val isStashEnabled: Boolean

    val isSyncing: Boolean

    val isTrackRemovable: Boolean

    val isSharingEnabled: Boolean

    val menuItems: kotlin.collections.List<LibraryFilters.LibraryShelf>

    val playlistItems: kotlin.collections.List<LibraryFilters.LibraryCategory>

    fun canPlay(): Boolean

    fun getContainerAction(containerId: String): ContainerAccess.AccessLevel

    /**
     * Each availability method returns a PolicyResult carrying the queried value; both
     * implementations pass null as its second argument and the computed boolean as its third.
     */
    fun getContainerAvailability(containerId: String): PolicyResult<String>

    fun getMediaAvailability(media: ReleaseContainer): PolicyResult<ReleaseContainer>

    fun getRecordAvailability(record: ContainerItem): PolicyResult<ContainerItem>

    fun getTrackAvailability(track: Track): PolicyResult<Track>
}
