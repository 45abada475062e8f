package source

import androidx.core.net.toUri

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider
import com.google.android.exoplayer2.source.CompositeMediaSource
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaPeriod
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.Allocator
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.Loader
import com.google.android.exoplayer2.upstream.ParsingLoadable
import com.google.android.exoplayer2.upstream.TransferListener
import com.google.android.exoplayer2.util.Clock
import com.google.android.exoplayer2.util.Util

import java.io.IOException

class ResolvableMediaSourceFactory(
    private val dataSourceFactory: DataSource.Factory,
    private val delegatedFactories: Set<MediaSource.Factory>,
    private var loadErrorHandlingPolicy: LoadErrorHandlingPolicy?
) : MediaSource.Factory {

    private class ResolvableMediaSource(
        private var mediaItem: MediaItem,
        private val dataSourceFactory: DataSource.Factory,
        private val delegatedFactories: Set<MediaSource.Factory>,
        private var loadErrorHandlingPolicy: LoadErrorHandlingPolicy?
    ) : CompositeMediaSource<String>(),
        Loader.Callback<ParsingLoadable<String>> {

        private var loader: Loader? = null
        private var activeMediaSource: MediaSource? = null
        private val responseParser = ParsingLoadable.Parser { uri, inputStream ->
            // The result is the URI the data was loaded from; the response body is not read.
            uri.toString()
        }
        private val eventDispatcher: MediaSourceEventListener.EventDispatcher = createEventDispatcher(null)

        /**
         * Uses the first delegated factory whose getSupportedTypes() lists contentType, else the first
         * progressive one; first throws NoSuchElementException if neither exists.
         */
        private fun prepareSourceFor(contentType: Int) {
            // Once a source is chosen, the resolving loader is no longer needed.
            releaseLoader()
            (delegatedFactories.firstOrNull { contentType in it.supportedTypes }
                ?: delegatedFactories.first { it is ProgressiveMediaSource.Factory })
                .createMediaSource(mediaItem)
                .let {
                    activeMediaSource = it
                    prepareChildSource(mediaItem.mediaId, it)
                }
        }

        private fun releaseLoader() {
            loader?.release()
            loader = null
        }

        private fun resolveSource() {
            // Without a local configuration URI nothing is prepared.
            val uri = mediaItem.localConfiguration?.uri ?: return
            when (val contentType = Util.inferContentType(uri)) {
                // Content type 4 needs the URI resolved by loading it before a source can be chosen.
                4 -> {
                    val loadable = ParsingLoadable(dataSourceFactory.createDataSource(), uri, 0, responseParser)
                    val dataSpec = DataSpec.Builder().setUri(uri).build()
                    // The loader is null before prepareSourceInternal or after
                    // releaseSourceInternal, so no load starts and no event is
                    // sent. With no policy, -1 is passed as the third argument.
                    loader?.startLoading(loadable, this, loadErrorHandlingPolicy?.getMinimumLoadableRetryCount(0) ?: -1)
                        ?.let {
                            eventDispatcher.loadStarted(
                                LoadEventInfo(loadable.loadTaskId, dataSpec, it),
                                0
                            )
                        }
                }
                else -> prepareSourceFor(contentType)
            }
        }

        override fun prepareSourceInternal(mediaTransferListener: TransferListener?) {
            super.prepareSourceInternal(mediaTransferListener)
            loader = Loader("ResolvableSource")
            // A source chosen during an earlier preparation is reused without resolving again.
            activeMediaSource?.let {
                prepareChildSource(mediaItem.mediaId, it)
                return
            }
            resolveSource()

        }

        override fun releaseSourceInternal() {
            super.releaseSourceInternal()
            releaseLoader()
        }

        override fun onChildSourceInfoRefreshed(id: String?, mediaSource: MediaSource, timeline: Timeline) {
            refreshSourceInfo(timeline)
        }

        override fun onLoadCanceled(
            loadable: ParsingLoadable<String>,
            elapsedRealtimeMs: Long,
            loadDurationMs: Long,
            released: Boolean
        ) {
            eventDispatcher.loadCanceled(
                LoadEventInfo(loadable.loadTaskId, loadable.dataSpec, Clock.DEFAULT.elapsedRealtime()),
                0
            )
        }

        override fun getMediaItem(): MediaItem = mediaItem

        override fun onLoadCompleted(
            loadable: ParsingLoadable<String>,
            elapsedRealtimeMs: Long,
            loadDurationMs: Long
        ) {
            // A null result leaves the source unprepared.
            loadable.result?.let {
                // The item is rebuilt with the loaded URI, so getMediaItem() and any later preparation use
                // it, and its content type is detected again.
                mediaItem = mediaItem.buildUpon().setUri(loadable.result).build()
                prepareSourceFor(Util.inferContentType(it.toUri()))
                eventDispatcher.loadCompleted(
                    LoadEventInfo(loadable.loadTaskId, loadable.dataSpec, Clock.DEFAULT.elapsedRealtime()),
                    0
                )
            }
        }

        override fun onLoadError(
            loadable: ParsingLoadable<String>,
            elapsedRealtimeMs: Long,
            loadDurationMs: Long,
            error: IOException,
            errorCount: Int
        ): Loader.LoadErrorAction {
            val loadEventInfo =
                LoadEventInfo(loadable.loadTaskId, loadable.dataSpec, Clock.DEFAULT.elapsedRealtime())
            eventDispatcher.loadError(loadEventInfo, 0, error, false)
            // Retries only while errorCount < policy.getMinimumLoadableRetryCount(0). For example, with 3, errors 1
            // and 2 are retried with the delay from policy.getRetryDelayMsFor, and error 3 returns
            // DONT_RETRY_FATAL. Without a policy, DONT_RETRY_FATAL is returned at once. The loader
            // keeps that error, so maybeThrowSourceInfoRefreshError hands it to the player (with
            // DONT_RETRY it kept none, and the player buffered forever).
            return loadErrorHandlingPolicy?.let { policy ->
                errorCount.takeIf { count ->
                    count < policy.getMinimumLoadableRetryCount(0)
                }?.let {
                    Loader.createRetryAction(
                        false,
                        policy.getRetryDelayMsFor(
                            LoadErrorHandlingPolicy.LoadErrorInfo(
                                loadEventInfo,
                                MediaLoadData(0),
                                error,
                                it
                            )
                        )
                    )
                }
            } ?: Loader.DONT_RETRY_FATAL
        }

        override fun releasePeriod(mediaPeriod: MediaPeriod) {
            // This throws until a content source has been chosen.
            activeMediaSource?.releasePeriod(mediaPeriod) ?: throw IllegalStateException()
        }

        override fun createPeriod(
            id: MediaSource.MediaPeriodId,
            allocator: Allocator,
            startPositionUs: Long
        ): MediaPeriod =
            activeMediaSource?.createPeriod(id, allocator, startPositionUs) ?: throw IllegalStateException()

        @Throws(IOException::class)
        override fun maybeThrowSourceInfoRefreshError() {
            super.maybeThrowSourceInfoRefreshError()
            loader?.maybeThrowError()
        }
    }

    /**
     * Each setter returns this for chaining and forwards the value to every delegated factory.
     * (ExoPlayer 2.19.1's MediaSource.Factory has no DRM user agent, DRM HTTP factory or DRM
     * session manager setters; the provider setter below replaces them.)
     */
    override fun createMediaSource(mediaItem: MediaItem): MediaSource =
        ResolvableMediaSource(mediaItem, dataSourceFactory, delegatedFactories, loadErrorHandlingPolicy)

    /**
     * Type lists are concatenated in set order, and duplicates are kept.
     */
    override fun getSupportedTypes(): IntArray =
        delegatedFactories
            .map { it.supportedTypes.asIterable() }
            .flatten()
            .toIntArray()

    override fun setLoadErrorHandlingPolicy(loadErrorHandlingPolicy: LoadErrorHandlingPolicy): MediaSource.Factory =
        this.also {
            // Only sources created after this call get the new policy, because createMediaSource
            // passes the current value.
            this.loadErrorHandlingPolicy = loadErrorHandlingPolicy
            delegatedFactories.forEach { it.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy) }
        }

    override fun setDrmSessionManagerProvider(drmSessionManagerProvider: DrmSessionManagerProvider): MediaSource.Factory =
        this.also {
            delegatedFactories.forEach { it.setDrmSessionManagerProvider(drmSessionManagerProvider) }
        }

}
