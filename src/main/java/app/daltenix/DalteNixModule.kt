/*
 * Hilt module, installed in the singleton component, that wires up the concurrent-playback check.
 * A dedicated named Retrofit aimed at the ConcurrencyApiUrl base creates the PlaybackSessionApi.
 * ConcurrencyManager receives that API, the warning presenter, the preference and the user-id
 * provider lazily. The DalteNixEnabled flag then picks either that manager or a no-op strategy as
 * the ToggleableConcurrencyStrategy.
 */
package app.daltenix

import android.content.Context
import app.playback4.ConcurrencyManager
import app.playback4.NoOpConcurrencyStrategy
import app.playback4.PlaybackSessionApi
import app.playback4.ToggleableConcurrencyStrategy
import app.playback4.WarningPresenter
import core.TextProvider
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import preferences.ConcurrentPlaybackPreference
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object DalteNixModule {
    /**
     * Ties the Retrofit this module builds to the one the service provider consumes; both
     * annotations must use this same string.
     */
    private const val dalteNixQualifier: String = "CONCURRENT_PLAYBACK"

    @Provides
    @Singleton
    fun providePreference(
        @ApplicationContext context: Context
    ): ConcurrentPlaybackPreference {
        return ConcurrentPlaybackPreference.getInstance(context);
    }

    @Provides
    @Singleton
    fun provideDalteNixService(
        @Named(dalteNixQualifier)
        retrofit: Retrofit,
    ): PlaybackSessionApi {
        return retrofit.create(PlaybackSessionApi::class.java)
    }

    @Provides
    @Singleton
    fun provideDalteNixStrategy(
        @DalteNixEnabled isEnabled: Boolean,
        defaultSwitchingDalteNixStrategy: ConcurrencyManager,
        noOpDalteNixStrategy: NoOpConcurrencyStrategy
    ): ToggleableConcurrencyStrategy {
        // Dagger provides both strategies before this runs, whatever the flag says; the flag only
        // chooses which one is returned.
        return if (!isEnabled) noOpDalteNixStrategy else defaultSwitchingDalteNixStrategy
    }

    @Provides
    @Named(dalteNixQualifier)
    @Singleton
    fun provideDalteNixRetrofit(
        builder: Retrofit.Builder,
        @ConcurrencyApiUrl concurrencyApiUrl: String
    ): Retrofit {
        return builder
            .baseUrl(concurrencyApiUrl)
            .build()
    }

    /**
     * The dependencies are Lazy, so each one is created only when the manager first calls get() on
     * it.
     */
    @Provides
    @Singleton
    fun provideDefaultSwitchingStrategy(
        @ApplicationContext context: Context,
        dalteNixService: Lazy<PlaybackSessionApi>,
        warningStrategy: Lazy<WarningPresenter>,
        dalteNixPreference: Lazy<ConcurrentPlaybackPreference>,
        userIdProvider: Lazy<TextProvider>
    ): ConcurrencyManager {
        return ConcurrencyManager(context, dalteNixService, warningStrategy, dalteNixPreference, userIdProvider)
    }

    @Provides
    @Singleton
    fun provideNoOpStrategy(): NoOpConcurrencyStrategy {
        return NoOpConcurrencyStrategy()
    }


}
