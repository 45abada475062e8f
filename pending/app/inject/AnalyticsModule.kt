package app.inject

import analytics2.DefaultPlayerAnalyticsCollector
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.scopes.ServiceScoped
import dagger.multibindings.IntoSet
import nb.n1_2
import nb.o1_2
import playback.util.ExoEventLogger
import rd.k_2

@dagger.Module
@InstallIn(ServiceComponent::class)
object AnalyticsModule {
    /**
     * Exposes the same service-scoped collector as n1_2, so the player and any other n1_2 consumer
     * in one service share one instance.
     */
    @Provides
    @ServiceScoped
    fun bindAnalyticsCollector(
        playerAnalyticsCollector: DefaultPlayerAnalyticsCollector
    ): n1_2 = playerAnalyticsCollector

    @Provides
    @ServiceScoped
    fun providePlayerAnalyticsCollector(
        defaultListeners: Set<@JvmSuppressWildcards o1_2>
    ) = DefaultPlayerAnalyticsCollector(defaultListeners)

    /**
     * Feeds the listener set handed to the collector above; more listeners need only another
     * IntoSet provider here.
     */
    @Provides
    @IntoSet
    @ServiceScoped
    fun provideDefaultListener(
        trackSelector: k_2
    ): o1_2 = ExoEventLogger(trackSelector)
}
