/*
 * Supplies the streaming pieces of the singleton graph and pulls in the bindings of
 * PlaybackTrackerModule2. The upstream DataSource.Factory builds a new EncryptedDataSource each
 * time a data source is requested, and every one of them shares the injected context, encryption
 * provider and user agent. The media session handler is built once from the audio tracker, the
 * analytics listener and the shared CastController.
 */
package app.di.factories

import android.content.Context
import app.analytics.playback.PlaybackListener
import app.cast.CastController
import app.di2.PlaybackTrackerModule2
import media.session.MediaSessionController
import media.session.MediaSessionHandler
import app.network.qualifiers.UserAgent
import app.playback.state.SwitchingTrackerInterface
import app.player.datasource.EncryptedDataSource
import app.player.qualifiers.DataSourceQualifier
import app.download2.EncryptionProvider
import com.google.android.exoplayer2.upstream.DataSource
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module(includes = [PlaybackTrackerModule2::class])
@InstallIn(SingletonComponent::class)
object StreamingModule {

    /**
     * Consumers must request the factory with the same "upstream" DataSourceQualifier value. The
     * factory is a singleton, but the data sources it yields are not.
     */
    @DataSourceQualifier("upstream")
    @Provides
    @Singleton
    fun provideUpstreamDataSourceFactory(
        @ApplicationContext
        context: Context,
        encryptionProvider: EncryptionProvider,
        @UserAgent
        userAgent: String,
    ): DataSource.Factory = DataSource.Factory { createEncryptedDataSource(context, encryptionProvider, userAgent) }

    /**
     * MediaSessionController receives the same singleton CastController that
     * DalteNixWrapper uses.
     */
    @Provides
    @Singleton
    fun provideAudioAnalyticsTracker(
        playbackAnalyticsTracker: PlaybackListener,
        audioPlaybackTracker: SwitchingTrackerInterface,
        castSessionManager: CastController,
    ): MediaSessionHandler {
        // The constructor takes the switching tracker first and the analytics listener second,
        // which is the reverse of this method's parameter order.
        return MediaSessionController(audioPlaybackTracker, playbackAnalyticsTracker, castSessionManager)
    }

    /**
     * The factory lambda calls this helper, so each call gets a fresh EncryptedDataSource built
     * from the same three captured inputs.
     */
    private fun createEncryptedDataSource(
        context: Context,
        encryptionProvider: EncryptionProvider,
        userAgent: String,
    ): DataSource = EncryptedDataSource(context, encryptionProvider, userAgent)
}
