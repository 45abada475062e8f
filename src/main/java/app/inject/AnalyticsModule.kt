/*
 * Builds one analytics pipeline per playback service. Every AnalyticsListener contributed into the
 * set goes to a DefaultPlayerAnalyticsCollector, and that same scoped collector is re-exposed as
 * AnalyticsCollector for the player. ExoEventLogger is one such listener, and it is built on the
 * MappingTrackSelector.
 */
package app.inject

import analytics2.DefaultPlayerAnalyticsCollector
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.scopes.ServiceScoped
import dagger.multibindings.IntoSet
import com.google.android.exoplayer2.analytics.AnalyticsCollector
import com.google.android.exoplayer2.analytics.AnalyticsListener
import playback.util.ExoEventLogger
import com.google.android.exoplayer2.trackselection.MappingTrackSelector

@dagger.Module
@InstallIn(ServiceComponent::class)
object AnalyticsModule {
    /**
     * Exposes the same service-scoped collector as AnalyticsCollector, so the player and any other
     * AnalyticsCollector consumer
     * in one service share one instance.
     */
    @Provides
    @ServiceScoped
    fun bindAnalyticsCollector(
        playerAnalyticsCollector: DefaultPlayerAnalyticsCollector
    ): AnalyticsCollector = playerAnalyticsCollector

    @Provides
    @ServiceScoped
    fun providePlayerAnalyticsCollector(
        defaultListeners: Set<@JvmSuppressWildcards AnalyticsListener>
    ) = DefaultPlayerAnalyticsCollector(defaultListeners)

    @Provides
    @IntoSet
    @ServiceScoped
    fun provideDefaultListener(
        trackSelector: MappingTrackSelector
    ): AnalyticsListener = ExoEventLogger(trackSelector)
}
