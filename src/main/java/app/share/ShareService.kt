/*
 * Shares a show, a track or a playlist in three steps. First strategy.refreshData fetches the link
 * and picture. On success, and only if the activity is not finishing, openChooser builds an
 * ACTION_SEND intent and starts the system chooser for a result. A SharePickerReceiver registered
 * just before then reports the chosen package, which is turned into an app label and passed with
 * strategy.createContent() to the delegate. The receiver is the only shared state: registerPicker
 * replaces any earlier one, and only onActivityResult with REQUEST_SHARE removes it, so the host
 * activity must forward its results here.
 */
package app.share

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.content.ContextCompat
import app.content.AlbumItem
import app.content.PlaylistItem2
import app.content.ShowItem
import kotlinx.coroutines.CoroutineScope
import net.bravatec.sharing.v2.SharePickerReceiver
import timber.log.Timber

/**
 * Shares a release, a track or a playlist: fetches its link from the server through the item's
 * strategy, opens the system chooser, and tells the delegate which app the user picked (the
 * chooser reports it to a SharePickerReceiver registered for the time of the share).
 */
class ShareService(
    private val context: Context,
    private val shareInfoProvider: ShareInfoProvider,
    private val shareServiceDelegate: ShareServiceDelegate,
    private val shareBitmapLoader: ShareBitmapLoader,
    private val coroutineScope: CoroutineScope,
) {
    /**
     * The receiver of the share in progress, or null when none is registered.
     */
    private var pickerReceiver: SharePickerReceiver? = null

    fun shareShow(show: ShowItem, activity: Activity, callback: ShareCallback) =
        share(activity, RecordSharingStrategy(show, context, shareInfoProvider, shareServiceDelegate), callback)

    fun shareTrack(track: PlaylistItem2, activity: Activity, callback: ShareCallback) =
        share(activity, TrackSharingStrategy(track, context, shareInfoProvider, shareServiceDelegate), callback)

    /**
     * A playlist share passes no callback, so a failed fetch is only logged.
     */
    fun share(activity: Activity, playlist: AlbumItem) = share(
        activity,
        PlaylistSharingStrategy(playlist, context, shareInfoProvider, shareServiceDelegate, shareBitmapLoader, coroutineScope),
        null
    )

    private fun share(activity: Activity, strategy: ShareStrategy, callback: ShareCallback?) {
        strategy.refreshData(object : ShareCallback {
            override fun onSuccess() {
                callback?.onSuccess()
                // The link can arrive after the user has left; no chooser is started from a
                // finishing activity.
                if (!activity.isFinishing) openChooser(activity, strategy)
            }

            override fun onFailure(error: Throwable?) {
                Timber.e(error, "Share link of %s not fetched", strategy.contentType)
                callback?.onFailure(error)
            }
        })
    }

    private fun openChooser(activity: Activity, strategy: ShareStrategy) {
        // Uri.EMPTY, which the strategy yields for an item without a picture, counts as no
        // picture, so the share falls back to text/plain. With a picture the intent carries the
        // stream and a read grant so the chosen app can open the content Uri.
        val image = strategy.imageUri?.takeIf { it != Uri.EMPTY }
        val send = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_SUBJECT, strategy.title)
            // The text is the caption, a space, then the link.
            putExtra(Intent.EXTRA_TEXT, "${strategy.caption} ${strategy.url}")
            if (image == null) {
                type = "text/plain"
            } else {
                type = "image/*"
                putExtra(Intent.EXTRA_STREAM, image)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        }
        registerPicker(strategy)
        // setPackage limits the broadcast to this app, and the receiver is registered as not
        // exported.
        val picked = Intent(ACTION_SHARE_PICKED).setPackage(context.packageName)
        // FLAG_UPDATE_CURRENT reuses one PendingIntent for REQUEST_SHARE, and FLAG_MUTABLE lets
        // the chooser add the picked component to the intent before sending it.
        val pendingIntent = PendingIntent.getBroadcast(
            context, REQUEST_SHARE, picked, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        val chooser = Intent.createChooser(send, strategy.caption, pendingIntent.intentSender)
        activity.startActivityForResult(chooser, REQUEST_SHARE)
    }

    private fun registerPicker(strategy: ShareStrategy) {
        // Removes the receiver of an earlier share that never got its result, so only one listener
        // reports a pick.
        unregisterPicker()
        val receiver = SharePickerReceiver()
        receiver.listener = object : SharePickerReceiver.PackageChosenListener {
            override fun onPackageChosen(packageName: String?) {
                shareServiceDelegate.onShareResult(appName(packageName), strategy.createContent())
            }
        }
        ContextCompat.registerReceiver(context, receiver, IntentFilter(ACTION_SHARE_PICKED), ContextCompat.RECEIVER_NOT_EXPORTED)
        pickerReceiver = receiver
    }

    private fun unregisterPicker() {
        pickerReceiver?.let { context.unregisterReceiver(it) }
        pickerReceiver = null
    }

    /**
     * A null package stays null. A package whose info cannot be found is reported by its package
     * name instead of a label.
     */
    private fun appName(packageName: String?): String? = packageName?.let {
        try {
            val pm = context.packageManager
            pm.getApplicationLabel(pm.getApplicationInfo(it, 0)).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            it
        }
    }

    /** The chooser came back: the share is over. True when the result was the chooser's. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Other request codes return false so the caller can handle them itself.
        if (requestCode != REQUEST_SHARE) return false
        unregisterPicker()
        return true
    }

    companion object {
        const val REQUEST_SHARE = 7301
        const val ACTION_SHARE_PICKED = "net.bravatec.sharing.v2.SHARE_PICKED"
    }
}
