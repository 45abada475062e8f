/*
 * Shares a show or an album: refreshData settles the share link, loads the share image alongside
 * it, and stores both before calling back on the main thread. Title and subtitle are built from
 * the record, differ for shows and albums, and stay empty for records that are neither.
 */
package app.share

import android.content.Context
import android.net.Uri
import android.text.SpannableStringBuilder
import android.util.Pair
import app.content.SharingInfo
import app.content.ShowItem
import app.util2.DateUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import net.bravatec.livephish.R

open class RecordSharingStrategy(
    protected val record: ShowItem,
    context: Context,
    private val shareInfoProvider: ShareInfoProvider,
    shareServiceDelegate: ShareServiceDelegate?
) : ShareStrategy(context, record, shareServiceDelegate) {

    final override var imageUri: Uri? = null
        private set

    final override var url: String = ""
        private set

    override val caption: CharSequence
        get() = buildCaption(record)

    override fun createContent(): SharingInfo = SharingInfo().apply {
        contentType = this@RecordSharingStrategy.contentType
        artistName = record.artistName
        artistId = record.getArtistId()
        showId = record.id
        showName = record.getInfo()
    }

    override fun refreshData(callback: ShareCallback) {
        // A link already on the record wins; otherwise a link from an earlier refresh is kept.
        // Only an empty link triggers a request to the provider, whose first argument is true for
        // records outside the subscription program.
        record.itemUrl?.let { url = it }
        // Without a known link the share URL has to be requested first
        val urlSource = if (url.isEmpty())
            shareInfoProvider.observeShareUrl(
                !record.isInSubscriptionProgram(),
                context,
                record.id
            )
        else
            Single.just(url)
        // zipWith needs both sources to succeed; a failure in either stores nothing and goes to
        // onFailure.
        urlSource
            .zipWith(loadShareImageUri(context, imageUrl)) { shareUrl, picture -> Pair(shareUrl, picture) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Pair<String, Uri>>() {
                override fun onSuccess(stringUriPair: Pair<String, Uri>) {
                    // A null link in the pair is stored as an empty string.
                    url = stringUriPair.first ?: ""
                    imageUri = stringUriPair.second
                    callback.onSuccess()
                }

                override fun onError(e: Throwable) {
                    callback.onFailure(e)
                }
            })
    }

    override val contentType: SharingInfo.ContentType
        get() = SharingInfo.ContentType.ShowAlbum

    override val subtitle: String
        get() = if (record.isShow())
            "${record.getVenueCity()}, ${record.getVenueState()}"
        else if (record.isAlbum())
            record.getInfo().orEmpty()
        else
            ""

    /**
     * A show reads as the artist name followed by the month-day-year date; an album gives just its
     * artist name.
     */
    override val title: String
        get() = if (record.isShow())
            "${record.artistName} ${DateUtils.formatMonthDayYear(record.date)}"
        else if (record.isAlbum())
            record.artistName.orEmpty()
        else
            ""

    override val description: String
        get() = buildCaption(record).toString()

    /**
     * For an album with title X and artist Y, the caption is the intro, then "X by Y", then "on"
     * and the app name; if both are blank, it is the intro followed by "on" and the app name. For
     * a show, the artist and date are joined by a colon, followed by "at" and the info when
     * present.
     */
    private fun buildCaption(container: ShowItem): CharSequence {
        val spannable = SpannableStringBuilder().apply {
            append(context.getString(R.string.share_record_intro))
            append(" ")
            if (container.isAlbum()) {
                val releaseInfo = listOf(container.title, container.artistName)
                    .filter { !it.isNullOrBlank() }
                    .joinToString(" by ")
                if (!releaseInfo.isNullOrBlank()) {
                    append("$releaseInfo ")
                }
                append("on ${sharingAppName()}")
            } else {
                append(
                    listOf(container.artistName, DateUtils.formatMonthDayYear(container.date))
                        .filter { !it.isNullOrBlank() }
                        .joinToString(":")
                )

                if (!container.getInfo().isNullOrBlank())
                    append(" at ${container.getInfo()}")

                append(" on ${sharingAppName()}")
            }
        }

        return spannable
    }
}
