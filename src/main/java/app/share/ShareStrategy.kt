package app.share

import android.content.Context
import android.net.Uri
import app.content.MediaItem2
import app.content.SharingInfo
import app.util2.DateUtils
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import net.bravatec.livephish.R

/**
 * What one kind of shared item (a release, a playlist, a track) puts into the share: its link,
 * fetched from the server by refreshData, its picture and its texts.
 */
abstract class ShareStrategy(
    protected val context: Context,
    private val item: MediaItem2,
    private val shareServiceDelegate: ShareServiceDelegate?
) {
    abstract val url: String

    abstract val imageUri: Uri?

    abstract val contentType: SharingInfo.ContentType

    abstract val subtitle: String

    abstract val caption: CharSequence

    abstract val description: String

    open val title: String
        get() = item.title.orEmpty()

    open val artistName: String
        get() = item.artistName.orEmpty()

    open val date: String
        get() = item.date?.let { DateUtils.formatMonthDayYear(it) }.orEmpty()

    protected val imageUrl: String?
        get() = item.imageUrl

    /** What the share reports to the delegate once an app was chosen. */
    abstract fun createContent(): SharingInfo

    /** Fetches the link (and picture) to share, then tells the callback. */
    abstract fun refreshData(callback: ShareCallback)

    /** The app's name as the share texts give it. */
    fun sharingAppName(): String =
        shareServiceDelegate?.getSharingAppName() ?: context.getString(R.string.app_name)

    /** The picture as a shareable Uri, Uri.EMPTY when the item has none. */
    protected fun loadShareImageUri(context: Context, imageUrl: String?): Single<Uri> =
        if (imageUrl.isNullOrBlank()) Single.just(Uri.EMPTY)
        else Single.fromCallable { ShareBitmapLoader(context).loadImageUri(imageUrl) }.subscribeOn(Schedulers.io())
}
