package app.di5

import android.content.Context
import app.download2.DownloadManagerFactory
import app.playback.core.PlayerControl
import app.playback6.DefaultDelegateProvider
import app.playback6.DelegateProviderWrapper
import app.playback6.DelegateProviderWrapper.DelegateProvider
import com.google.android.exoplayer2.upstream.DataSource
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ServiceScoped

/**
 * The player's upstream data source: the factory that the stream link resolver sits in front of
 * (StreamResolverModule). Written from its generated factories (UserAgentDataSourceFactory,
 * DataSourceFactoryProvider).
 */
@dagger.Module
@InstallIn(ServiceComponent::class)
object DataSourceModule {

    /**
     * Chooses, for the current item, between a plain network source and the offline factory.
     */
    @Provides
    @ServiceScoped
    fun provideDataSourceProvider(
        @ApplicationContext context: Context,
        userAgent: String,
        playbackManager: PlayerControl,
        downloadManagerFactory: DownloadManagerFactory
    ): DelegateProvider = DefaultDelegateProvider(context, userAgent, playbackManager, downloadManagerFactory)

    /**
     * Asks the delegate provider on every createDataSource call.
     */
    @Provides
    @ServiceScoped
    fun provideDataSourceFactory(delegateProvider: DelegateProvider): DataSource.Factory =
        DelegateProviderWrapper(delegateProvider)
}
