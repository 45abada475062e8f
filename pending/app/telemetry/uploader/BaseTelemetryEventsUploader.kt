/*
 * Uploads stored playback telemetry events to the tracking service, starting each run from a
 * main-looper handler after an optional delay and doing the network work on an IO coroutine scope.
 * A subclass supplies performUpload, which is expected to call uploadByChunk; each successfully
 * posted chunk is deleted from the DAO. On a 400 response, the error body is parsed, the ids it
 * names are marked server-rejected and the rest of that chunk is resent. Any other failure ends
 * the run with Failure. Going offline cancels all pending work, and regaining a connection
 * schedules one fresh run.
 */
package app.telemetry.uploader

import android.os.Handler
import android.os.Looper
import api.error.ErrorResponse
import api.error.ErrorResponse.ErrorEvent
import api.error.MediaType
import app.network.TrackingService
import app.playback.db.EventWithSource
import app.playback.db2.PlaybackTelemetryDao
import app.playback.model2.PlaybackTelemetryEvent
import app.util.ConnectivityListener
import app.util.ConnectivityMonitor
import timber.log.Timber
import java.net.HttpURLConnection
import com.google.gson.GsonBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import net.bravatec.playbacktracker.network.TelemetryEventValidatingException
import net.bravatec.playbacktracker.network.TelemetryLogException
import androidx.core.os.HandlerCompat
import retrofit2.HttpException
import retrofit2.Response

abstract class BaseTelemetryEventsUploader(
    private val trackingService: TrackingService,
    private val telemetryDao: PlaybackTelemetryDao,
    private val connectivityMonitor: ConnectivityMonitor
) : TelemetryUploader, ConnectivityListener {

    abstract val eventType: MediaType
    /**
     * A null value posts the run with a 0 ms delay.
     */
    abstract val delayMillis: Long?
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Created on first use and bound to the main looper, so uploadRunnable always runs on the main
     * thread.
     */
    private val handlerLazy = lazy {
        Handler(Looper.getMainLooper())
    }
    private val handler by handlerLazy
    private val gson = GsonBuilder().create()
    /**
     * When true, the validation log also carries the size of the event list given to
     * parseRejectedResponse.
     */
    protected open val isIncludeEventCount = false

    abstract suspend fun performUpload()

    /**
     * The connectivity check runs on the main thread and the upload itself moves to the IO scope;
     * when offline, everything is cancelled instead of rescheduled, and onConnected starts again.
     */
    private val uploadRunnable = Runnable {
        if (connectivityMonitor.isConnected) {
            scope.launch {
                performUpload()
            }
        } else {
            stop()
        }
    }

    /**
     * Repeated calls while a run is still pending therefore add no second posting.
     */
    override fun uploadEvents() {
        // Schedules a run when HandlerCompat.hasCallbacks returns false or null.
        HandlerCompat.hasCallbacks(handler, uploadRunnable)
            .takeUnless { it == true }
            ?.also {
                scheduleUpload()
            }
    }

    /**
     * Clearing the pending run and any in-flight upload first leaves exactly one scheduled run
     * after reconnecting.
     */
    override fun onConnected() {
        stop()
        uploadEvents()
    }

    override fun stop() {
        // Only the children are cancelled, so the scope's SupervisorJob stays active and later
        // launches still run.
        scope.coroutineContext.cancelChildren()
        // A null token removes every callback and message on this handler.
        handler.removeCallbacksAndMessages(null)
    }

    fun scheduleUpload() {
        handler.postDelayed(uploadRunnable, delayMillis ?: 0L)
    }

    /**
     * Returns the server's per-event errors only for a 400 with a parseable body; null means a
     * hard failure to the caller.
     */
    private fun handleUploadError(error: Exception, events: List<EventWithSource>): List<ErrorEvent>? {
        // Only a 400 response carries the per-event validation errors
        if (error is HttpException) {
            error.response()
                ?.takeIf { it.code() == HttpURLConnection.HTTP_BAD_REQUEST }
                ?.let { return parseRejectedResponse(it, events)?.errorsValue }
        }
        logUnhandledError(error)
        return null
    }

    private fun logUnhandledError(ex: Exception) {
        Timber.e(TelemetryLogException("Unhandled ERROR", ex.stackTraceToString()))
    }

    /**
     * Reads the error body once and parses it as ErrorResponse, then logs the raw body together
     * with the events whose ids the server flagged; a read or parse failure is logged and yields
     * null.
     */
    private fun parseRejectedResponse(response: Response<*>, events: List<EventWithSource>): ErrorResponse? {
        return response.errorBody()?.let { responseBody ->
            try {
                responseBody.string()
                    .let { errorResponse ->
                        gson.fromJson(errorResponse, ErrorResponse::class.java)
                            .also { apiError ->
                                val idsWithErrors = apiError.errorsValue?.map { it.idValue }.orEmpty()
                                val requestBody = gson.toJson(
                                    events.filter { it.playbackRecord.eventId in idsWithErrors }
                                        .map { it.playbackRecord }
                                )
                                Timber.e(
                                    TelemetryEventValidatingException(
                                        eventType,
                                        requestBody,
                                        errorResponse,
                                        events.takeIf { isIncludeEventCount }?.size
                                    )
                                )
                            }
                    }
            } catch (error: Exception) {
                logUnhandledError(error)
                null
            }
        }
    }

    /**
     * Example: chunk ids 1 to 5 with errors for 2 and 4 marks 2 and 4 rejected and resends 1, 3
     * and 5 once; a failed resend is only logged, so the chunk loop moves on.
     */
    private suspend fun processRejectedEvents(
        chunk: List<PlaybackTelemetryEvent>,
        errors: List<ErrorEvent>,
    ) {
        val keyIdsWithErrors = errors.map { it.idValue }
        telemetryDao.markServerRejected(keyIdsWithErrors)
        try {
            sendEvents(chunk.filter { it.eventId !in keyIdsWithErrors })
        } catch (error: Exception) {
            logUnhandledError(error)
        }
    }

    /**
     * Deletion happens only after postEvents returns without throwing, so a failed post leaves the
     * events stored for a later run.
     */
    private suspend fun sendEvents(events: List<PlaybackTelemetryEvent>) {
        if (events.isEmpty()) return
        trackingService.postEvents(events)
        telemetryDao.deleteByIds(events.map { it.eventId })
    }

    /**
     * Events without a source are logged and skipped but not deleted; the rest are linked and sent
     * in order in chunks, e.g. 250 events at size 100 go as 100, 100 and 50.
     */
    protected suspend fun uploadByChunk(
        eventsWithRelation: List<EventWithSource>,
        chunkSize: Int = 100,
    ): CastClient {
        eventsWithRelation
            .filter { it.sourceRecord == null }
            .takeIf { it.isNotEmpty() }
            ?.also {
                Timber.e(
                    TelemetryLogException(
                        "Source is Null",
                        gson.toJson(it.map { it.playbackRecord }),
                    )
                )
            }
        return eventsWithRelation
            .filter { it.sourceRecord != null }
            .map { it.linkSourceAndGetPlayback() }
            .chunked(chunkSize).let { eventChunks ->
                for (chunk in eventChunks) {
                    try {
                        sendEvents(chunk)
                    } catch (error: Exception) {
                        // The full input list, not just this chunk, is used to look up flagged
                        // events for logging; a null result returns Failure at once, leaving this
                        // and later chunks unsent while earlier ones are already deleted.
                        handleUploadError(error, eventsWithRelation)
                            ?.let { errors ->
                                processRejectedEvents(chunk, errors)
                            } ?: return CastClient.Failure
                    }
                }

                // Reached only when every chunk was posted or handled as a rejection.
                return@let CastClient.Success
            }
    }
}
