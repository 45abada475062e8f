/*
 * Answers the ValdaRel feature and availability queries with a mostly fixed configuration: nearly
 * every flag and list is a constant, and only the availability checks consult injected state.
 * Container and record checks defer to the AccessibleContainersCache, while media and track checks
 * combine the item's subscriber flag with membership in the CatalogRepository. Each availability
 * result wraps the queried object, with null as the second argument and the computed boolean as
 * the third.
 */
package app.valdarel

import app.account.AccessibleContainersCache
import app.catalog2.ContainerItem
import app.catalog2.Track
import app.playback7.ReleaseContainer
import net.bravatec.livephish.core.CatalogRepository
import policy.AccessPolicy
import policy.ContainerAccess
import policy.LibraryFilters
import policy.LockSources
import policy.PolicyResult

/**
 * coreController answers catalog membership by id; valdaRel answers container and record
 * accessibility.
 */
class CoreValdaRel(private val coreController: CatalogRepository, private val valdaRel: AccessibleContainersCache) : ValdaRel {

    /**
     * Backing value for isSyncing, starting at false.
     */
    private var syncing: Boolean = false

    override val blockedItems: List<LockSources.LockReason>
        get() = emptyList()

    /**
     * The getter builds a new three-element list on each read, so two reads return distinct
     * instances.
     */
    override val containerTypes: List<String>
        get() = listOf("featured", "my_stash", "unavailable")

    override val defaultSort: AccessPolicy.AccessTier
        get() = AccessPolicy.AccessTier.All

    override val disabledItems: List<LibraryFilters.LibraryShelf>
        get() = emptyList()

    override val isDownloadEnabled: Boolean
        get() = true

    override val isExplicit: Boolean
        get() = false

    override val isAutoPlay: Boolean
        get() = false

    override val isLiveEnabled: Boolean
        get() = false

    override val isOffline: Boolean
        get() = false

    override val isPlaybackAllowed: Boolean
        get() = false

    override val isPlaylistEditable: Boolean
        get() = false

    override val isPremium: Boolean
        get() = false

    override val isRadioEnabled: Boolean
        get() = false

    override val isRepeatEnabled: Boolean
        get() = false

    override val isSearchVisible: Boolean
        get() = true

    override val isShuffleAllowed: Boolean
        get() = false

    override val isStashEnabled: Boolean
        get() = false

    override val isSyncing: Boolean
        get() = syncing

    override val isTrackRemovable: Boolean
        get() = false

    override val isSharingEnabled: Boolean
        get() = true

    /**
     * Unlike the getter-based properties, this list is assigned once at construction and the same
     * instance is returned on every read.
     */
    override val menuItems: List<LibraryFilters.LibraryShelf> = emptyList()

    override val playlistItems: List<LibraryFilters.LibraryCategory> = emptyList()

    /**
     * Returns true unconditionally and does not consult isPlaybackAllowed or any availability
     * check.
     */
    override fun canPlay(): Boolean {
        return true
    }

    /**
     * Every container id, including unknown or empty ones, gets the Add level; the id is not
     * inspected.
     */
    override fun getContainerAction(containerId: String): ContainerAccess.AccessLevel {
        return ContainerAccess.AccessLevel.Add
    }

    /**
     * Availability comes solely from the cache lookup by id, and the id itself is passed back as
     * the result's value.
     */
    override fun getContainerAvailability(containerId: String): PolicyResult<String> {
        val isAvailable = valdaRel.isContainerAccessibleById(containerId)
        return PolicyResult(containerId, null, isAvailable)
    }

    override fun getMediaAvailability(media: ReleaseContainer): PolicyResult<ReleaseContainer> {
        return PolicyResult(media, null, isMediaAvailable(media))
    }

    override fun getRecordAvailability(record: ContainerItem): PolicyResult<ContainerItem> {
        return PolicyResult(record, null, valdaRel.isRecordAccessible(record))
    }

    /**
     * isMediaAvailable accepts a Track, so Track is a ReleaseContainer subtype and gets the same
     * two-part check as getMediaAvailability.
     */
    override fun getTrackAvailability(track: Track): PolicyResult<Track> {
        return PolicyResult(track, null, isMediaAvailable(track))
    }

    /**
     * Both conditions must hold: for example, a subscriber-available item whose id is absent from
     * the repository yields false. Because && short-circuits, the repository lookup runs only when
     * the subscriber flag is true.
     */
    private fun isMediaAvailable(media: ReleaseContainer): Boolean {
        return media.isAvailableForSubscribers && coreController.containsContainerId(media.id)
    }
}
