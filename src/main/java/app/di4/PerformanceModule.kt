/*
 * Binds two playback interfaces to concrete singletons: AudioPerformanceMonitor to
 * AudioStartPerformanceMonitor, and MediaItemConverter to DatedMediaItemConverter. The monitor
 * feeds PlaybackLifecycleManager in ContentPlaybackModule. The converter feeds MediaLoader in
 * PlaybackModule and CastRestoreDelegate in UserStreamingModule.
 */
package app.di4

import app.audio.quality.AudioQualityDetector
import app.monitoring.PerformanceMonitor
import app.playback.analytics.AudioPerformanceMonitor
import app.playback.analytics.AudioStartPerformanceMonitor
import app.playback.core.PlayerControl
import app.playback.media.DatedMediaItemConverter
import app.playback.media.MediaItemConverter
import app.playback.permissions.PlaybackPermissionsSource
import app.playback7.PlaybackAccess
import subscription.provider.SubscriptionProvider

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
object PerformanceModule {

    @dagger.Provides
    @javax.inject.Singleton
    fun providePerformanceMonitor(
            playbackManager: PlayerControl,
            performanceMonitor: PerformanceMonitor,
            audioFormatDetector: AudioQualityDetector
    ): AudioPerformanceMonitor = AudioStartPerformanceMonitor(
            playbackManager, performanceMonitor, audioFormatDetector)

    /**
     * The converter depends on streaming-access, subscription and playback-permission inputs, and
     * one instance serves both media browsing and cast restore.
     */
    @dagger.Provides
    @javax.inject.Singleton
    fun provideMediaItemConverter(
            streamingPermissions: PlaybackAccess,
            subscriptionProvider: SubscriptionProvider,
            featurePolicyProvider: PlaybackPermissionsSource): MediaItemConverter = DatedMediaItemConverter(
            streamingPermissions, subscriptionProvider, featurePolicyProvider
    )
}
