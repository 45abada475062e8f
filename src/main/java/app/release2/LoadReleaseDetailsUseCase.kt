/*
 * Builds the details-screen model for a show or album release. It loads the release through a
 * callback-based catalog call wrapped in a coroutine, caches it in release, and maps it to a
 * header summary plus an ordered list of adapter items. invoke reuses the cached release when
 * there is one and otherwise calls loadRelease. toReleaseDetailsData gathers the header fields,
 * and toAdapterDetailsData joins the banner, set, notes, review and recommendation sections.
 */
package app.release2

import android.content.Context
import app.core.ValueCallback as ResultCallback
import app.core.ErrorHandler as ErrorCallback
import app.playback7.PlaybackSource as ReleaseType
import dagger.hilt.android.qualifiers.ApplicationContext
import app.content.ShowItem as ReleaseExtras
import app.detail.model.NoteData as NotesItem
import app.detail.model.Placeholder as PromoBannerItem
import app.detail.model.RecommendationData as RecommendationItem
import app.detail.model.ReleaseDetailsItem
import app.detail.model.AddReviewData as ReleaseInfoItem
import app.detail.model.ReviewData as ReviewItem
import app.detail.model.SectionData as SectionHeaderItem
import app.detail.model.TrackData as TrackItem
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import app.converter.toShowItem as toRecommendationInfo
import app.converter.toEventItem as toReleaseInfo
import net.bravatec.livephish.R
import net.bravatec.livephish.backend.apimodel.containers.ContainerLong
import net.bravatec.livephish.core.CatalogRepository as CoreController
import net.bravatec.livephish.player.MediaContainer
import app.playback.permissions.PlaybackPermissionsSource as FeaturePolicyProvider
import app.container.ShowDetails as Release
import app.common.ErrorMessage as ApiError
import app.common.FormatUtils.getSetName
import subscription.provider.SubscriptionProvider
import app.catalog2.LegacyTrack as Track
import trackstate.TrackStateProvider
import app.util2.DateUtils.formatYear as formatAlbumDate
import app.util2.StringUtils.formatDurationSeconds as formatDuration
import app.util2.DateUtils.reformatDate as formatReviewDate
import app.util2.DateUtils.formatMonthDayYear as formatShowDate
import app.util2.StringUtils.joinNonBlank

class LoadReleaseDetailsUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val coreController: CoreController,
    private val trackStateProvider: TrackStateProvider,
    private val subscriptionProvider: SubscriptionProvider,
    private val featurePolicyProvider: FeaturePolicyProvider,
) {

    // Last release delivered by the core controller; reused by invoke instead of reloading
    private var release: Release? = null

    /**
     * Read from the provider on every access, so each check sees the current permissions.
     */
    private val featurePolicy get() = featurePolicyProvider.permissions

    private val isSubscribed: Boolean
        get() = subscriptionProvider.getSubscription().isActive()

    /**
     * Returns null until a loadRelease call has succeeded.
     */
    fun getMediaContainer(): MediaContainer? = release?.toMediaContainer()

    suspend operator fun invoke(releaseId: String): ReleaseDetailsData {
        // loadRelease runs only when nothing has been cached yet.
        val release = this.release ?: loadRelease(releaseId)
        return release.toReleaseDetailsData()
    }

    /**
     * Suspends until one of the two callbacks fires. On success the result is stored in release
     * before resuming, so getMediaContainer and later invoke calls see it.
     */
    suspend fun loadRelease(releaseId: String): Release = suspendCoroutine { continuation ->
        coreController.loadContainer(
            context,
            this,
            releaseId,
            object : ResultCallback<Release> {
                override fun onValue(result: Release) {
                    release = result
                    continuation.resume(result)
                }
            },
            object : ErrorCallback {
                override fun onError(error: ApiError) {
                    // The ApiError is dropped, so callers get only an IllegalStateException with
                    // no message.
                    continuation.resumeWithException(IllegalStateException())
                }
            }
        )
    }

    /**
     * Albums get their tracks indexed by position within the given list. Other types get a set
     * header and their tracks indexed by position in the whole release.
     */
    private suspend fun getSetWithTracks(
        setNumber: Int,
        tracks: List<Track>,
        container: Release
    ): List<ReleaseDetailsItem> {
        // Albums are shown as a flat track list without set headers
        if (container.containerType == 1) {
            return tracks.mapIndexed { index, track -> track.toTrackData(index) }
        }
        // Sums the set's durations, in seconds judging by toTrackData, e.g. 300 + 420 gives
        // formatDuration(720). In the lookup below, indexOfFirst gives -1 for a track missing from
        // container.tracks and the first match for a duplicated id.
        val duration = formatDuration(tracks.sumOf { it.duration }.toLong())
        // Track index is the position within the whole release, not within the set
        val trackItems = tracks.map { track ->
            track.toTrackData(container.tracks.indexOfFirst { it.id == track.id })
        }
        return listOf<ReleaseDetailsItem>(
            SectionHeaderItem(getSetName(context, setNumber), duration),
            *trackItems.toTypedArray()
        )
    }

    private suspend fun Release.toAdapterDetailsData(): List<ReleaseDetailsItem> {
        // The banner appears only when the release is not playable, the same check that sets
        // canPlay.
        val promoBanner: List<ReleaseDetailsItem> =
            if (!featurePolicy.getPolicyForContainer(id).isAvailable()) listOf(PromoBannerItem) else emptyList()
        // Tracks with a null setNumber are grouped as set 0. groupBy keeps keys in
        // first-appearance order, so sets follow the release's track order.
        val sets = tracks.groupBy { it.setNumber ?: 0 }
            .map { (setNumber, setTracks) -> getSetWithTracks(setNumber, setTracks, this) }
            .flatten()
        val notes = toNotesItems()
        val reviews = toReviewItems()
        val recommendations = toRecommendationItems()
        // Fixed screen order: banner, sets, notes, reviews, recommendations.
        return promoBanner + sets + notes + reviews + recommendations
    }

    /**
     * Type 1 shows only the year; every other type uses the month-day-year format.
     */
    private fun Release.formattedDate() =
        if (containerType == 1) formatAlbumDate(date) else formatShowDate(date)

    /**
     * Type 0 joins venue name, city and state with ", ", skipping blanks. Other types use the
     * release's own subtitle.
     */
    private fun Release.subtitleText() =
        if (containerType == 0) joinNonBlank(listOf(venueName, venueCity, venueState), ", ") else subtitle

    private fun Release.toNotesItems(): List<ReleaseDetailsItem> {
        // With notes present, only the first note is shown, under a show or album heading.
        if (notes.isEmpty()) {
            return emptyList()
        }
        val titleRes = if (containerType == 0) R.string.show_notes else R.string.album_notes
        return listOf(
            SectionHeaderItem(context.getString(titleRes)),
            NotesItem(notes.first().note)
        )
    }

    private fun Release.toRecommendationItems(): List<ReleaseDetailsItem> {
        if (recommendations.isEmpty()) {
            return emptyList()
        }
        val header: List<ReleaseDetailsItem> = listOf(
            SectionHeaderItem(
                context.getString(R.string.recommendations),
                context.getString(R.string.recommendations_message)
            )
        )
        // Recommendation indexes are 0-based and follow the release's list order.
        return header + recommendations.mapIndexed { index, recommendation ->
            RecommendationItem(index, recommendation.toRecommendationInfo())
        }
    }

    private suspend fun Release.toReleaseDetailsData(): ReleaseDetailsData {
        // Any containerType other than 1 is treated as a show.
        val containerType = if (this.containerType == 1) ReleaseType.ALBUM else ReleaseType.SHOW
        val canPlay = featurePolicy.getPolicyForContainer(id).isAvailable()
        val id = id
        val prevId = prevId
        val nextId = nextId
        val imageUrl = imageUrl
        val artistName = artistName
        val subtitle = subtitleText()
        val date = formattedDate()
        // hasSvod is true only when the release is playable and its runtime type is ContainerLong.
        val hasSvod = canPlay && (this as? ContainerLong)?.hasSvod() == true
        val isSubscribed = isSubscribed
        // Null when the release is not a ReleaseExtras.
        val extras = this as? ReleaseExtras
        val items = toAdapterDetailsData()
        // Arguments are positional; nextId comes before prevId here, so this order must match the
        // constructor.
        return ReleaseDetailsData(
            id,
            nextId,
            prevId,
            imageUrl,
            artistName,
            subtitle,
            date,
            canPlay,
            hasSvod,
            containerType,
            isSubscribed,
            extras,
            items
        )
    }

    private fun Release.toReviewItems(): List<ReleaseDetailsItem> {
        val size = getReviews().size
        // With no reviews, a prompt item with null date and reviewer asks the user to leave one,
        // still followed by the release info item.
        if (size <= 0) {
            return listOf(
                SectionHeaderItem(context.getString(R.string.reviews)),
                ReviewItem(null, null, context.getString(R.string.leave_review)),
                ReleaseInfoItem(toReleaseInfo())
            )
        }
        // Only the first review is shown. The header action carries the total, e.g. 5 reviews give
        // view_all_with_count formatted with 5.
        val review = getReviews().first()
        return listOf(
            SectionHeaderItem(
                context.getString(R.string.reviews),
                actionTitle = context.getString(R.string.view_all_with_count, size)
            ),
            ReviewItem(formatReviewDate(review.date), review.reviewerName, review.text),
            ReleaseInfoItem(toReleaseInfo())
        )
    }

    private suspend fun Track.toTrackData(index: Int): TrackItem {
        val id = id
        val title = title ?: ""
        // Converts seconds to milliseconds, e.g. 245 becomes 245000.
        val durationMs = duration * 1000L
        // State is looked up with both the track id and its computed index, which can be -1 for a
        // track missing from the release.
        val trackState = trackStateProvider.getTrackStateOnMain(id, index)
        return TrackItem(id, index, title, durationMs, trackState, this)
    }
}
