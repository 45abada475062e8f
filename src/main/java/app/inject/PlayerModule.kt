/*
 * Builds the local player for a service. An ExoPlayer is assembled from the renderers, the
 * injected MediaSource.Factory, the track selector, load control, audio attributes and analytics
 * collector. It is then wrapped in AudioFocusPlayer with the queue manager and playback listener.
 * The load control draws memory from a scoped allocator and buffers between the bounds below.
 */
package app.inject

import android.content.Context
import app.audiofocus.AudioFocusHelper
import app.playback.core2.CompositePlaybackListener
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ServiceScoped
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.analytics.AnalyticsCollector
import com.google.android.exoplayer2.audio.AudioAttributes
import player.queue.DefaultQueueManager
import playback.cast.AudioFocusPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelector
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.google.android.exoplayer2.source.MediaSource

@dagger.Module
@InstallIn(ServiceComponent::class)
object PlayerModule {
    /**
     * 30_000 ms is 30 seconds, passed as the load control's minimum buffer duration.
     */
    private const val MIN_BUFFER_MS = 30_000
    /**
     * 45_000 ms is 45 seconds, the maximum buffer duration.
     */
    private const val MAX_BUFFER_MS = 45_000
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, the target buffer size.
     * prioritizeTimeOverSizeThresholds is false, so reaching this size can stop loading before the
     * time minimum is met.
     */
    private const val TARGET_BUFFER_BYTES = 10 * 1024 * 1024

    /**
     * The player does not handle audio focus itself, because the second setAudioAttributes
     * argument is false. Focus goes through the AudioFocusHelper that AudioFocusPlayer receives.
     * Becoming-noisy handling makes the player pause when audio output turns noisy.
     */
    @Provides
    @ServiceScoped
    fun provideExoPlayer(
        @ApplicationContext context: Context,
        renderersFactory: RenderersFactory,
        mediaSourceFactory: MediaSource.Factory,
        trackSelector: TrackSelector,
        loadControl: LoadControl,
        audioAttributes: AudioAttributes,
        analyticsCollector: AnalyticsCollector
    ): ExoPlayer = ExoPlayer
        .Builder(context, renderersFactory, mediaSourceFactory)
        .setHandleAudioBecomingNoisy(true)
        .setWakeMode(2)
        .setTrackSelector(trackSelector)
        .setLoadControl(loadControl)
        .setUseLazyPreparation(true)
        .setAudioAttributes(audioAttributes, false)
        .setAnalyticsCollector(analyticsCollector)
        .build()

    @Provides
    @ServiceScoped
    fun provideAllocator(): DefaultAllocator = DefaultAllocator(
        true,
        655360
    )

    /**
     * Built on the scoped allocator, so this load control shares one allocator with anything else
     * injecting DefaultAllocator in the same service.
     */
    @Provides
    @ServiceScoped
    fun provideLoadControl(allocator: DefaultAllocator): LoadControl = DefaultLoadControl.Builder()
        .setAllocator(allocator)
        .setPrioritizeTimeOverSizeThresholds(false)
        .setBufferDurationsMs(MIN_BUFFER_MS, MAX_BUFFER_MS, 2500, 5_000)
        .setTargetBufferBytes(TARGET_BUFFER_BYTES)
        .build()

    /**
     * This wrapper is what MediaSessionModule turns into the local SessionPlayer.
     */
    @Provides
    @ServiceScoped
    fun provideQueueingPlayer(
        audioFocusHelper: AudioFocusHelper,
        exoPlayer: ExoPlayer,
        defaultQueueManager: DefaultQueueManager,
        compositePlaybackListener: CompositePlaybackListener
    ) = AudioFocusPlayer(audioFocusHelper, exoPlayer, defaultQueueManager, compositePlaybackListener)

    @ServiceScoped
    @Provides
    fun provideTrackSelector(@ApplicationContext context: Context): TrackSelector =
        DefaultTrackSelector(context)

    /**
     * The same scoped attributes go to AudioFocusHelper, so focus requests and playback describe
     * the audio the same way.
     */
    @Provides
    @ServiceScoped
    fun provideAudioAttributes(): AudioAttributes = AudioAttributes.Builder()
        .setAllowedCapturePolicy(3)
        .setContentType(2)
        .setUsage(1)
        .build()
}
