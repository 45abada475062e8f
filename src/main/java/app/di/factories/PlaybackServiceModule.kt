/*
 * Builds a PlaybackLauncher for each fragment from the application context and the injected
 * playback manager, catalog repository, radio manager and performance monitor. Because of the
 * fragment scope, every fragment gets its own launcher while the services it wraps come from the
 * wider graph. The launcher receives the application context rather than a fragment-bound one.
 */
package app.di.factories

import android.content.Context
import app.playback.analytics.AudioPerformanceMonitor
import app.playback7.PlaybackLauncher
import playback.wrapper.PlaybackManagerWrapper
import playback.radio.RadioManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.FragmentScoped
import net.bravatec.livephish.core.CatalogRepository

@Module
@InstallIn(FragmentComponent::class)
object PlaybackServiceModule {
    @FragmentScoped
    @Provides
    fun provideMediaPlaybackService(
        @ApplicationContext context: Context,
        playbackManagerWrapper: PlaybackManagerWrapper,
        coreController: CatalogRepository,
        radioManager: RadioManager,
        audioPerformanceMonitor: AudioPerformanceMonitor,
    ): PlaybackLauncher = PlaybackLauncher(
        context,
        playbackManagerWrapper,
        coreController,
        radioManager,
        audioPerformanceMonitor,
    )
}
