package app.share

import android.content.Context
import android.net.Uri
import app.content.PlaylistItem2
import app.content.SharingInfo
import app.util2.DateUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import net.bravatec.livephish.R

/** A track is shared by the link of the release it belongs to, with the track named first. */
class TrackSharingStrategy(
    private val track: PlaylistItem2,
    context: Context,
    private val shareInfoProvider: ShareInfoProvider,
    shareServiceDelegate: ShareServiceDelegate?
) : ShareStrategy(context, track, shareServiceDelegate) {

    override var imageUri: Uri? = null
        private set

    override var url: String = ""
        private set

    override val contentType: SharingInfo.ContentType
        get() = SharingInfo.ContentType.Track

    override val subtitle: String
        get() = track.containerTitle.orEmpty()

    override val caption: CharSequence
        get() = "${context.getString(R.string.share_record_intro)} ${track.title.orEmpty()} ($releaseName) on ${sharingAppName()}"

    /**
     * The release, named as its own share names it (RecordSharingStrategy): an album (the only
     * kind whose tracks carry a sharing album title) "<title> by <artist>", a show
     * "<artist>:<date> at <city, state>", blank parts left out. A show track's container title
     * is its tour's name, often empty, so it does not name the release.
     */
    private val releaseName: String
        get() {
            val album = track.sharingAlbumTitle
            if (!album.isNullOrBlank()) return listOf(album, track.artistName).filterNot { it.isNullOrBlank() }.joinToString(" by ")
            val show = listOf(track.artistName, DateUtils.formatMonthDayYear(track.date)).filterNot { it.isNullOrBlank() }.joinToString(":")
            val place = listOf(track.venueCity, track.venueState).filterNot { it.isNullOrBlank() }.joinToString(", ")
            return if (place.isEmpty()) show else "$show at $place"
        }

    override val description: String
        get() = caption.toString()

    override fun createContent(): SharingInfo = SharingInfo().apply {
        contentType = this@TrackSharingStrategy.contentType
        artistName = track.artistName
        trackId = track.id
        trackName = track.title
        showId = track.containerId
        showName = track.containerTitle
    }

    override fun refreshData(callback: ShareCallback) {
        shareInfoProvider.observeShareUrl(false, context, track.containerId)
            .zipWith(loadShareImageUri(context, imageUrl)) { shareUrl, picture -> android.util.Pair(shareUrl, picture) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<android.util.Pair<String, Uri>>() {
                override fun onSuccess(pair: android.util.Pair<String, Uri>) {
                    url = pair.first ?: ""
                    imageUri = pair.second
                    callback.onSuccess()
                }

                override fun onError(e: Throwable) {
                    callback.onFailure(e)
                }
            })
    }
}
