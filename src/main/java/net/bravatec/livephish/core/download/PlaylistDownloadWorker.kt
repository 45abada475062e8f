package net.bravatec.livephish.core.download

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import dagger.hilt.android.EntryPointAccessors
import di.AppComponent
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext
import model.Track
import net.bravatec.livephish.R
import net.bravatec.livephish.core.Repository
import notification.NotificationHelper
import notification.NotificationProgress
import prefs.Settings
import stream.StreamLinkResolver
import timber.log.Timber
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Per-playlist background downloader. Downloads the tracks of a playlist that
 * are not downloaded yet and records each track's result in the [Repository].
 *
 * Concurrency: tracks within a playlist are downloaded with bounded parallelism
 * via a [Semaphore] whose permit count comes from [Settings], clamped to 1..6.
 */
class PlaylistDownloadWorker(
    private val context: Context,
    parameters: WorkerParameters,
) : CoroutineWorker(context, parameters) {

    private val appComponent = EntryPointAccessors.fromApplication(
        context.applicationContext,
        AppComponent::class.java,
    )
    private val repository: Repository = appComponent.repository()
    private val settings: Settings = appComponent.settings()
    private val channelId: String = context.packageName + ".livephish_downloads"
    private val notificationHelper = NotificationHelper(context, channelId)
    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Volatile private var totalTracks = 0
    @Volatile private var completedTracks = 0
    @Volatile private var lastForegroundUpdateMillis = 0L

    init {
        // The channel is created in init so it exists before any setForeground call uses
        // channelId. Creating a channel again with the same id does not add a second one.
        createNotificationChannel()
    }

    private fun createForegroundInfo(): ForegroundInfo {
        val progressPercent = getProgressPercent()
        val notification = notificationHelper.build(
            R.drawable.ic_download,
            null,
            R.string.notification_channel_name,
            null,
            NotificationProgress(progressPercent, totalTracks == 0),
        )
        return ForegroundInfo(
            NOTIFICATION_ID,
            notification,
            ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC,
        )
    }

    private fun getProgressPercent(): Int {
        val total = totalTracks
        // Integer percent of finished tracks, so 3 of 8 gives 37. The completed count is clamped
        // to 0..total so the value stays within 0..100.
        return if (total > 0) (completedTracks.coerceIn(0, total) * 100) / total else 0
    }

    private fun createNotificationChannel() {
        val channel = NotificationChannel(
            channelId,
            context.getString(R.string.notification_channel_name),
            NotificationManager.IMPORTANCE_LOW,
        )
        notificationManager.createNotificationChannel(channel)
    }

    override suspend fun doWork(): Result {
        // Give up once the retry budget is exhausted.
        if (runAttemptCount > MAX_ATTEMPTS) {
            val cause = IllegalStateException("Failed to download track after retry")
            Timber.e(cause, "PlaylistDownloadWorker exceeded max retry attempts (runAttemptCount=$runAttemptCount)")
            return Result.failure()
        }
        // -1 marks a missing playlist id, and doWork fails without retrying.
        val playlistId = inputData.getLong("playlist_id", -1L)
        val user = inputData.getString("user")
        if (playlistId == -1L || user.isNullOrEmpty()) {
            Timber.w("PlaylistDownloadWorker missing inputs: playlistId=$playlistId user=$user")
            return Result.failure()
        }

        // Promote to foreground early. If it fails, log it and try the work anyway.
        try {
            // totalTracks is still 0 here, so the notification shows indeterminate progress.
            setForeground(createForegroundInfo())
        } catch (t: Throwable) {
            Timber.e(t, "setForeground rejected for playlist=$playlistId")
        }

        val tracks = try {
            repository.getNonDownloadedTracks(playlistId)
        } catch (t: Exception) {
            Timber.e(t, "Failed to read non-downloaded tracks for playlist=$playlistId")
            // A failed read is retried, and the retry counts toward MAX_ATTEMPTS.
            return Result.retry()
        }

        if (tracks.isEmpty()) {
            Timber.d("Playlist $playlistId has no tracks left to download.")
            return Result.success()
        }

        totalTracks = tracks.size
        completedTracks = 0
        // Forced so that the first determinate progress (0 of N) shows even if the early
        // foreground call just ran. totalTracks must be set first or the bar stays indeterminate.
        refreshForeground(force = true)

        // Concurrency cap from settings, clamped to 1..6.
        val semaphore = Semaphore(settings.downloadConcurrency().coerceIn(1, 6))
        val counter = AtomicInteger(0)

        // Per-track failures are recorded inside downloadTrack and do NOT bubble
        // up to here; only cancellation is handled at this level.
        return try {
            coroutineScope {
                tracks.forEach { track ->
                    launch {
                        semaphore.withPermit {
                            downloadTrack(track, user)
                        }
                        // The atomic counter is the real tally, and the volatile field only keeps
                        // the last value for the notification. Failed tracks count as completed
                        // too, since downloadTrack returns normally for them.
                        completedTracks = counter.incrementAndGet()
                        refreshForeground(force = false)
                    }
                }
            }
            Result.success()
        } catch (cancellation: CancellationException) {
            // A stopped worker (e.g. cancelled by the user) returns success so no
            // retry gets scheduled; any other cancellation is retried.
            if (isStopped) {
                Timber.i(cancellation, "PlaylistDownloadWorker user-cancelled for playlist=$playlistId")
                Result.success()
            } else {
                Timber.e(cancellation, "PlaylistDownloadWorker involuntarily cancelled for playlist=$playlistId")
                Result.retry()
            }
        }
    }

    /**
     * Resolve + download a single track and record the result in the repository.
     *
     * Failures are logged but not propagated; a track whose link cannot be
     * resolved or whose download fails is recorded as not downloaded.
     */
    private suspend fun downloadTrack(track: Track, user: String) {
        val url = try {
            resolveStreamUrl(track)
        } catch (cancellation: CancellationException) {
            // Rethrow so doWork can decide between retry and success.
            throw cancellation
        } catch (t: Exception) {
            Timber.e(t, "Stream link resolution failed for track=${track.id}")
            null
        }
        // A null from a failed resolution and an empty URL are both recorded as a failed download.
        if (url.isNullOrEmpty()) {
            repository.markTrackDownloadResult(track, success = false)
            return
        }
        val ok = try {
            // Run the blocking download on the IO dispatcher.
            withContext(Dispatchers.IO) {
                // The progress callback runs on the IO thread doing the download.
                repository.downloader().downloadTrackBlocking(track, url, user) { percent ->
                    repository.updateTrackProgress(track.id, percent)
                }
            }
        } catch (cancellation: CancellationException) {
            // Rethrow so doWork can decide between retry and success.
            throw cancellation
        } catch (t: Exception) {
            Timber.e(t, "downloadTrackBlocking threw for track=${track.id}")
            false
        }
        // If the worker was stopped during the download, skip the DB write.
        if (isStopped) return
        repository.markTrackDownloadResult(track, success = ok)
    }

    /**
     * Update foreground notification progress. Throttled to at most one update per
     * [FOREGROUND_UPDATE_MIN_INTERVAL_MS] unless [force] is true.
     */
    private suspend fun refreshForeground(force: Boolean) {
        val now = System.currentTimeMillis()
        // Non-forced updates pass only after 1,500 ms since the last one. With a last update at
        // 1,000, a call at 2,000 is dropped and a call at 2,600 goes through.
        if (!force && now - lastForegroundUpdateMillis < FOREGROUND_UPDATE_MIN_INTERVAL_MS) return
        lastForegroundUpdateMillis = now
        try {
            setForeground(createForegroundInfo())
        } catch (t: Throwable) {
            Timber.w(t, "Foreground refresh failed (continuing)")
        }
    }

    /**
     * Bridge the callback-style [StreamLinkResolver.resolve] API into a
     * suspend function. Callbacks are ignored once the continuation is no
     * longer active.
     */
    private suspend fun resolveStreamUrl(track: Track): String? {
        return suspendCancellableCoroutine { cont: CancellableContinuation<String?> ->
            StreamLinkResolver.resolve(
                client = repository.streamLinkClient(),
                track = track,
                scope = Dispatchers.IO,
                onSuccess = { url -> if (cont.isActive) cont.resume(url) },
                onError = { e -> if (cont.isActive) cont.resumeWithException(e) },
            )
        }
    }

    /**
     * WorkManager may ask for this info itself, so it builds the same notification with the
     * current progress.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo = createForegroundInfo()

    companion object {
        // Every foreground update reuses this id, so each call replaces the same notification.
        private const val NOTIFICATION_ID = 8440
        private const val MAX_ATTEMPTS = 5
        private const val FOREGROUND_UPDATE_MIN_INTERVAL_MS = 1_500L
    }
}
