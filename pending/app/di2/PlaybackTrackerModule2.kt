package app.di2

import android.content.Context
import app.playback.db.PlaybackEntity
import app.playback.db2.PlaybackTelemetryDao
import app.playback.state.PlaybackEntityAdapter
import app.playback.state.SwitchingPlaybackTracker
import app.playback.state.SwitchingTrackerInterface
import app.telemetry.enums.DefaultPlaybackTelemetryTracker
import app.telemetry.enums.PlaybackTelemetryTracker
import app.telemetry.uploader.EventsUploader
import app.telemetry.uploader.GeneralEventsUploader
import app.telemetry.uploader.RejectedEventsUploader
import app.telemetry.uploader.TelemetryUploader
import app.tracking.PlaybackService
import app.tracking.TrackingService
import core.TextProvider
import app.util.ConnectivityMonitor
import app.deferred.r0_2
import net.bravatec.playbacktracker.db.PlaybackDatabase
import playback.telemetry.PlaybackTelemetryPreferences

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
object PlaybackTrackerModule2 {
    
    /**
     * These names keep the two wd0.t_2 clients apart, so each consumer must ask with the matching
     * name.
     */
    private const val TRACKER_NAME = "PLAYBACK_TRACKER"
    private const val TELEMETRY_TRACKER_NAME = "PLAYBACK_TELEMETRY_TRACKER"
    
    /**
     * The DAO provider below reads from this database.
     */
    @javax.inject.Singleton
    @dagger.Provides
    fun providePlaybackDatabase(@dagger.hilt.android.qualifiers.ApplicationContext context: Context): PlaybackDatabase =
        PlaybackDatabase.getInstance(context)
    
    /**
     * Takes the ProcessorScope r0_2, not any other r0_2 binding, and shares the telemetry DAO with
     * the uploaders.
     */
    @javax.inject.Singleton
    @dagger.Provides
    fun provideEventsProcessor(
        @ProcessorScope processorScope: r0_2,
        telemetryDao: PlaybackTelemetryDao,
        eventsUploader: GeneralEventsUploader,
    ): PlaybackTelemetryTracker =
        DefaultPlaybackTelemetryTracker(
            processorScope = processorScope,
            telemetryDao = telemetryDao,
            generalEventsUploader = eventsUploader
        )
    
    /**
     * This playback client's gson registers PlaybackEntityAdapter, so PlaybackEntity bodies go
     * through that adapter.
     */
    @javax.inject.Singleton
    @javax.inject.Named(TRACKER_NAME)
    @dagger.Provides
    fun providePlaybackRetrofit(
        builder: wd0.t_2.b_2,
        @TrackerQualifier playbacktrackerApiUrl: String,
        @app.annotations.Annotated(PlaybackEntity::class)
        gson: jn.e_2,
    ): wd0.t_2 {

        
        // Add the converter factory at the beginning so it's tried first
        builder.k().add(
            0,
            yd0.a_2.g(gson)
        )
        
        // The base URL comes from the TrackerQualifier String.
        return builder
        .c(playbacktrackerApiUrl)
        .f()
    }
    
    /**
     * The telemetry client builds its own gson with a fixed date pattern, not the adapter-backed
     * one.
     */
    @javax.inject.Singleton
    @javax.inject.Named(TELEMETRY_TRACKER_NAME)
    @dagger.Provides
    fun provideTelemetryRetrofit(
        builder: wd0.t_2.b_2,
        @TelemetryApiUrl apiUrl: String,
    ): wd0.t_2 {
        val gson = jn.f_2()
            .t("yyyy-MM-dd'T'HH:mm:ssZZZZZ") // ISO 8601 format
            .e()
        
        // Index 0 puts this converter ahead of any the builder already holds.
        builder.k().add(
            0,
            yd0.a_2.g(gson)
        )
        
        return builder
        .c(apiUrl)
        .f()
    }
    
    /**
     * The DAO is read from the injected PlaybackDatabase.
     */
    @dagger.Provides
    fun provideTelemetryDao(database: PlaybackDatabase): PlaybackTelemetryDao =
        database.eventDao()
    
    @javax.inject.Singleton
    @dagger.Provides
    fun providePreferences(@dagger.hilt.android.qualifiers.ApplicationContext context: Context): PlaybackTelemetryPreferences =
        PlaybackTelemetryPreferences(context)
    
    /**
     * Qualified, so only consumers marked Annotated(PlaybackEntity::class) get this adapter-backed
     * instance.
     */
    @dagger.Provides
    @app.annotations.Annotated(PlaybackEntity::class)
    fun provideGson(): jn.e_2 =
        jn.f_2()
            .m(
                PlaybackEntity::class.java,
                PlaybackEntityAdapter()
            )
            .e()
    
    
    /**
     * SwitchingPlaybackTracker takes positional arguments, so keep this order matching its
     * constructor.
     */
    @javax.inject.Singleton
    @dagger.Provides
    fun provideAnalyticsTracker(
        playbackDb: PlaybackDatabase,
        trackingService: PlaybackService,
        userIdProvider: TextProvider,
        @app.annotations.Flagged appName: String,
        @TelemetryMarker uploadIntervalMinutes: Int
    ): SwitchingTrackerInterface =
        SwitchingPlaybackTracker(
            playbackDb,
            trackingService,
            userIdProvider,
            appName,
            uploadIntervalMinutes // Pass in minutes
        )
    
    /**
     * The argument order differs from the parameter order: the service comes first, then the DAO.
     */
    @javax.inject.Singleton
    @dagger.Provides
    fun provideGeneralEventsUploader(
        telemetryDao: PlaybackTelemetryDao,
        trackingService: TrackingService,
        connectivityMonitor: ConnectivityMonitor,
    ): GeneralEventsUploader =
        GeneralEventsUploader(
            trackingService,
            telemetryDao,
            connectivityMonitor
        )
    
    /**
     * The general uploader comes before the rejected uploader in the list passed to
     * EventsUploader.
     */
    @javax.inject.Singleton
    @dagger.Provides
    fun provideEventsUploader(
        generalEventsUploader: GeneralEventsUploader,
        rejectedEventsUploader: RejectedEventsUploader,
    ): EventsUploader =
        EventsUploader(
            ut.u_2.L<TelemetryUploader>(
                generalEventsUploader,
                rejectedEventsUploader
            )
        )
    
    /**
     * Unlike the general uploader, this one also needs the telemetry preferences.
     */
    @dagger.Provides
    @javax.inject.Singleton
    fun provideRejectedEventsUploader(
        telemetryDao: PlaybackTelemetryDao,
        trackingService: TrackingService,
        connectivityMonitor: ConnectivityMonitor,
        preferences: PlaybackTelemetryPreferences,
    ): RejectedEventsUploader =
        RejectedEventsUploader(
            trackingService,
            telemetryDao,
            connectivityMonitor,
            preferences
        )
    
    /**
     * TrackingService uses the telemetry client, so its requests go to the TelemetryApiUrl base.
     */
    @dagger.Provides
    @javax.inject.Singleton
    fun provideTelemetryService(
        @javax.inject.Named(TELEMETRY_TRACKER_NAME) retrofit: wd0.t_2,
    ): TrackingService =
        retrofit.g(TrackingService::class.java)
    
    /**
     * PlaybackService uses the playback client, with the TrackerQualifier base URL and the
     * adapter-backed gson.
     */
    @dagger.Provides
    @javax.inject.Singleton
    fun providePlaybackService(
        @javax.inject.Named(TRACKER_NAME) retrofit: wd0.t_2
    ): PlaybackService =
        retrofit.g(PlaybackService::class.java)
}
