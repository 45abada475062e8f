package app.inject

import android.content.Context
import app.audiofocus.AudioFocusHelper
import app.playback.core2.CompositePlaybackListener
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ServiceScoped
import mb.d_2
import mb.l0_2
import mb.z0_2
import nb.n1_2
import ob.f_2
import player.queue.DefaultQueueManager
import playback.cast.AudioFocusPlayer
import rd.k_2
import td.r_2
import xc.z_2

@dagger.Module
@InstallIn(ServiceComponent::class)
object PlayerModule {
    /**
     * 30,000 ms and 45,000 ms, passed as the first two buffer durations below; keep the minimum at
     * or below the maximum.
     */
    private const val MIN_BUFFER_MS = 30_000
    private const val MAX_BUFFER_MS = 45_000
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes.
     */
    private const val TARGET_BUFFER_BYTES = 10 * 1024 * 1024

    /**
     * One player per service instance. The track selector and analytics collector it receives are
     * the same scoped instances the event logger and collector set use.
     */
    @Provides
    @ServiceScoped
    fun provideExoPlayer(
        @ApplicationContext context: Context,
        renderersFactory: z0_2,
        mediaSourceFactory: z_2,
        trackSelector: k_2,
        loadControl: l0_2,
        audioAttributes: f_2,
        analyticsCollector: n1_2
    ): com.google.android.exoplayer2.k_2 = com.google.android.exoplayer2.k_2
        .c_2(context, renderersFactory, mediaSourceFactory)
        .c0(true)
        .t0(2)
        .p0(trackSelector)
        .e0(loadControl)
        .q0(true)
        .Y(audioAttributes, false)
        .X(analyticsCollector)
        .x()

    @Provides
    @ServiceScoped
    fun provideAllocator(): r_2 = r_2(
        true,
        655360
    )

    /**
     * Built on the scoped allocator, so this load control shares one allocator with anything else
     * injecting r_2 in the same service.
     */
    @Provides
    @ServiceScoped
    fun provideLoadControl(allocator: r_2): l0_2 = d_2.a_2()
        .c(allocator)
        .f(false)
        .e(MIN_BUFFER_MS, MAX_BUFFER_MS, 2500, 5_000)
        .g(TARGET_BUFFER_BYTES)
        .a()

    @Provides
    @ServiceScoped
    fun provideQueueingPlayer(
        audioFocusHelper: AudioFocusHelper,
        exoPlayer: com.google.android.exoplayer2.k_2,
        defaultQueueManager: DefaultQueueManager,
        compositePlaybackListener: CompositePlaybackListener
    ) = AudioFocusPlayer(audioFocusHelper, exoPlayer, defaultQueueManager, compositePlaybackListener)

    /**
     * Scoped so the player and ExoEventLogger receive one track selector instance within a
     * service.
     */
    @ServiceScoped
    @Provides
    fun provideTrackSelector(@ApplicationContext context: Context): k_2 =
        rd.f_2(context)

    @Provides
    @ServiceScoped
    fun provideAudioAttributes(): f_2 = f_2.b_2()
        .b(3)
        .c(2)
        .e(1)
        .a()
}
