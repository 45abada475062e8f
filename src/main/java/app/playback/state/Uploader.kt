package app.playback.state

import app.playback.tracking.TrackingService
import core.TextProvider
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import net.bravatec.playbacktracker.db.PlaybackDatabase
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Every uploadIntervalMinutes sends the user's finished playbacks (with their ranges, the tenant
 * and the summed duration) to the tracking service and deletes them once the server took them.
 * Uploads of several uploaders on one database run one at a time, so none is sent twice.
 */
class Uploader(
    private val trackingService: TrackingService,
    private val uploadIntervalMinutes: Int,
    private val playbackDb: PlaybackDatabase,
    private val tenant: String,
    private val userIdProvider: TextProvider,
) {
    private var disposable: Disposable? = null

    fun start() {
        if (disposable != null) return
        val minutes = uploadIntervalMinutes.toLong()
        disposable = Observable.interval(minutes, minutes, TimeUnit.MINUTES)
            .observeOn(Schedulers.io())
            .subscribe({ upload() }, { Timber.e(it, "PT: upload schedule failed") })
    }

    private fun upload() = synchronized(playbackDb) {
        try {
            val playbacks = playbackDb.playbackDao().getByUserId(userIdProvider.userId).blockingGet()
                .filter { it.metadata.endedAt != null }
            if (playbacks.isEmpty()) return@synchronized
            playbacks.forEach { it.setTenantAndComputeDuration(tenant) }
            val response = trackingService.uploadPlaybacks(playbacks).execute()
            if (response.isSuccessful) {
                playbackDb.playbackDao().deleteByIds(playbacks.map { it.metadata.id })
                Timber.d("PT: uploaded %d playbacks", playbacks.size)
            } else {
                Timber.w("PT: upload refused: %d", response.code())
            }
        } catch (e: Exception) {
            Timber.e(e, "PT: upload failed")
        }
    }
}
