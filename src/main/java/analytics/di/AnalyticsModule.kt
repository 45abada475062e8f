/*
 * Supplies the application-wide analytics graph as singletons, so each binding is built once per
 * app component on first request. The SVOD chain runs from a named Retrofit with the configured
 * base URL, to a generated service, to SvodAnalyticsManager, and then into AnalyticsFacade
 * together with the other tracker wrappers. AnalyticsTracker also serves as the DeviceInfo
 * binding. Requesting PlaybackListener has a side effect: it registers the listener on the
 * switching tracker.
 */
package analytics.di

import android.app.Application
import android.content.Context
import app.analytics2.AnalyticsTracker
import app.analytics.AnalyticsFacade
import app.analytics.DeviceInfo
import app.analytics.SessionState
import app.analytics.SubscriptionStatus
import app.playback.state.SwitchingTrackerInterface
import app.playback8.MetadataProvider
import app.playback8.PlaybackAnalyticsFactory
import app.playback8.PlaybackFinishListener
import app.playback8.PlaybackListener
import app.prefs.AnalyticsPrefs
import analytics.AppsFlyerAnalyticsWrapper
import core.TextProvider
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import firebase.AnalyticsSession
import javax.inject.Named
import javax.inject.Singleton
import solbelix.SolbeLixConfigs
import net.bravatec.analytics.solbeLix.SolbeLixWrapper
import qualifier.ChannelId
import qualifier.DeepLinkScheme
import qualifier.IconResId
import qualifier.PlatformName
import qualifier.SessionDurationMs
import qualifier.SmallIconColorResId
import qualifier.SvodApiUrl
import retrofit2.Retrofit
import svod.SvodAnalyticsManager
import svod.SvodAnalyticsService
import reports.SvodReportDao

@InstallIn(SingletonComponent::class)
@Module
object AnalyticsModule {
    /**
     * Keys the SVOD Retrofit apart from any other Retrofit binding. provideSvodService and
     * provideSvodRetrofit must use the same name or the service cannot be resolved.
     */
    private const val SVOD_QUALIFIER = "SVOD"

    @Provides
    @Singleton
    fun providePreferenceAnalytics(@ApplicationContext context: Context): AnalyticsPrefs {
        return AnalyticsPrefs.getInstance(context)
    }

    @Provides
    @Singleton
    fun provideAnalyticsWrapper(amplitudeAnalyticsWrapper: AnalyticsTracker): DeviceInfo {
        // Returns the same tracker instance that provideAmplitudeWrapper builds, so injecting
        // DeviceInfo or AnalyticsTracker gives one shared object.
        return amplitudeAnalyticsWrapper
    }

    @Provides
    @Singleton
    fun provideAnalyticsService(preferenceAnalytics: AnalyticsPrefs,
                                solbeLixWrapper: SolbeLixWrapper,
                                firebaseAnalyticsWrapper: AnalyticsSession,
                                svodAnalyticsManager: SvodAnalyticsManager,
                                appsFlyerAnalyticsWrapper: AppsFlyerAnalyticsWrapper,
                                amplitudeAnalyticsWrapper: AnalyticsTracker,
                                userSubscriberInformation: @JvmSuppressWildcards Lazy<SubscriptionStatus>,
                                application: Application,
                                analyticsServiceInitCallback: @JvmSuppressWildcards SessionState,
                                @IconResId iconResId: Int,
                                @SmallIconColorResId smallIconColorResId: Int
    ): AnalyticsFacade {
        return AnalyticsFacade(
            preferenceAnalytics,
            solbeLixWrapper,
            firebaseAnalyticsWrapper,
            svodAnalyticsManager,
            appsFlyerAnalyticsWrapper,
            amplitudeAnalyticsWrapper,
            userSubscriberInformation,
            application,
            analyticsServiceInitCallback,
            iconResId,
            smallIconColorResId
        )
    }

    @Provides
    @Singleton
    fun provideSvodAnalyticsManager(svodReportDao: @JvmSuppressWildcards Lazy<SvodReportDao>,
                                    svodAnalyticsService: @JvmSuppressWildcards Lazy<SvodAnalyticsService>,
                                    @PlatformName platformName: @JvmSuppressWildcards Lazy<String>,
                                    userInfo: @JvmSuppressWildcards Lazy<TextProvider>
    ): SvodAnalyticsManager {
        return SvodAnalyticsManager(
            svodReportDao,
            svodAnalyticsService,
            platformName,
            userInfo
        )
    }

    @Provides
    @Singleton
    fun provideSvodService(@Named(SVOD_QUALIFIER) retrofit: Retrofit): SvodAnalyticsService {
        // Retrofit generates an implementation of the interface whose requests resolve against the
        // SVOD base URL.
        return retrofit.create(
            SvodAnalyticsService::class.java
        )
    }

    //Create retrofit instance for making svd request on dynamic base url.
    @Provides
    @Named(SVOD_QUALIFIER)
    @Singleton
    fun provideSvodRetrofit(builder: Retrofit.Builder,
                            @SvodApiUrl svodApiUrl: String
    ): Retrofit {
        // The injected builder keeps whatever converters and client were already set on it. The
        // base URL is fixed once, when this singleton is first built.
        return builder.baseUrl(svodApiUrl).build()
    }

    @Provides
    @Singleton
    fun provideFirebaseWrapper(@ApplicationContext context: Context): AnalyticsSession {
        return AnalyticsSession(
            context
        )
    }

    @Provides
    @Singleton
    fun provideAmplitudeWrapper(
        @ApplicationContext context: Context,
        @SessionDurationMs playbackSessionDurationMs: Int
    ): AnalyticsTracker {
        // The session duration is in milliseconds, as the qualifier name states, and is handed to
        // the tracker unchanged.
        return AnalyticsTracker(context, playbackSessionDurationMs)
    }

    @Provides
    @Singleton
    fun provideAppsFlyerWrapper(
        @ApplicationContext context: Context,
        @DeepLinkScheme deepLinkScheme: String
    ): AppsFlyerAnalyticsWrapper {
        return AppsFlyerAnalyticsWrapper(context, deepLinkScheme)
    }

    @Provides
    @Singleton
    fun provideSolbeLix(configs: @JvmSuppressWildcards SolbeLixConfigs): SolbeLixWrapper {
        return SolbeLixWrapper(configs)
    }

    @Provides
    @Singleton
    @ChannelId
    fun provideDefaultChannel(): String {
        // Any String injected with the ChannelId qualifier receives this fixed value.
        return "com.salesforce.solbelix.DEFAULT_CHANNEL"
    }

    @Provides
    @Singleton
    fun providePlaybackMetadata(playbackAnalyticsMetadataProvider: MetadataProvider): PlaybackAnalyticsFactory {
        return PlaybackAnalyticsFactory(playbackAnalyticsMetadataProvider)
    }

    @Provides
    @Singleton
    fun provideSwitchingAudioTracker(switchingAudioPlaybackTracker: SwitchingTrackerInterface): PlaybackListener {
        // A new PlaybackFinishListener is created, assigned as the switching tracker's listener
        // (replacing any earlier one) and returned as the PlaybackListener binding. Both therefore
        // share one object, but the assignment happens only when something first injects
        // PlaybackListener.
        val tracker = PlaybackFinishListener()
        switchingAudioPlaybackTracker.listener = tracker
        return tracker
    }
}
