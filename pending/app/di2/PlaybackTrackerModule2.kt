/*
 * Wires playback tracking and telemetry into Hilt's singleton component. Two Retrofit clients,
 * told apart by name, each put their own Gson converter first: the playback client maps
 * PlaybackEntity through PlaybackEntityAdapter and yields PlaybackService, and the telemetry
 * client uses a date-formatted Gson and yields TrackingService. TrackingService, the DAO from
 * PlaybackDatabase and the connectivity monitor feed both uploaders, which EventsUploader groups.
 * The general uploader also goes to DefaultPlaybackTelemetryTracker, and PlaybackService with the
 * database goes to SwitchingPlaybackTracker.
 */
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
import kotlinx.coroutines.CoroutineScope
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import net.bravatec.playbacktracker.db.PlaybackDatabase
import playback.telemetry.PlaybackTelemetryPreferences

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
object PlaybackTrackerModule2 {
    
    /**
     * These names keep the two Retrofit clients apart, so each consumer must ask with the matching
     * name.
     */
    private const val TRACKER_NAME = "PLAYBACK_TRACKER"
    private const val TELEMETRY_TRACKER_NAME = "PLAYBACK_TELEMETRY_TRACKER"
    
    /**
     * Singleton, so the DAO provider and SwitchingPlaybackTracker share the one database that
     * getInstance returns for the application context.
     */
    @javax.inject.Singleton
    @dagger.Provides
    fun providePlaybackDatabase(@dagger.hilt.android.qualifiers.ApplicationContext context: Context): PlaybackDatabase =
        PlaybackDatabase.getInstance(context)
    
    /**
     * Takes the ProcessorScope CoroutineScope, not any other CoroutineScope binding, and shares the telemetry DAO with
     * the uploaders.
     */
    @javax.inject.Singleton
    @dagger.Provides
    fun provideEventsProcessor(
        @ProcessorScope processorScope: CoroutineScope,
        telemetryDao: PlaybackTelemetryDao,
        eventsUploader: GeneralEventsUploader,
    ): PlaybackTelemetryTracker =
        DefaultPlaybackTelemetryTracker(
            processorScope = processorScope,
            telemetryDao = telemetryDao,
            generalEventsUploader = eventsUploader
        )
    
    /**
     * The base URL comes from the TrackerQualifier String, and Retrofit's baseUrl rejects a URL
     * whose path does not end in a slash. The Gson must be the Annotated(PlaybackEntity) one, so
     * PlaybackEntity bodies go through PlaybackEntityAdapter.
     */
    @javax.inject.Singleton
    @javax.inject.Named(TRACKER_NAME)
    @dagger.Provides
    fun providePlaybackRetrofit(
        builder: Retrofit.Builder,
        @TrackerQualifier playbacktrackerApiUrl: String,
        @app.annotations.Annotated(PlaybackEntity::class)
        gson: Gson,
    ): Retrofit {

        
        // Add the converter factory at the beginning so it's tried first
        builder.converterFactories().add(
            0,
            GsonConverterFactory.create(gson)
        )
        
        // Retrofit tries converter factories in list order, and a Gson factory accepts every type,
        // so the one at index 0 converts all bodies of this client.
        return builder
        .baseUrl(playbacktrackerApiUrl)
        .build()
    }
    
    @javax.inject.Singleton
    @javax.inject.Named(TELEMETRY_TRACKER_NAME)
    @dagger.Provides
    fun provideTelemetryRetrofit(
        builder: Retrofit.Builder,
        @TelemetryApiUrl apiUrl: String,
    ): Retrofit {
        // A separate Gson is built on each call and has no PlaybackEntity adapter. Its date
        // pattern sets how Date fields are written and read in telemetry bodies.
        val gson = GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ") // ISO 8601 format
            .create()
        
        builder.converterFactories().add(
            0,
            GsonConverterFactory.create(gson)
        )
        
        return builder
        .baseUrl(apiUrl)
        .build()
    }
    
    /**
     * Unscoped, so each injection calls eventDao() again on the singleton database. The tracker
     * and both uploaders get their DAO this way.
     */
    @dagger.Provides
    fun provideTelemetryDao(database: PlaybackDatabase): PlaybackTelemetryDao =
        database.eventDao()
    
    @javax.inject.Singleton
    @dagger.Provides
    fun providePreferences(@dagger.hilt.android.qualifiers.ApplicationContext context: Context): PlaybackTelemetryPreferences =
        PlaybackTelemetryPreferences(context)
    
    /**
     * Unscoped, so each injection builds a new Gson. The qualifier must match the one on
     * providePlaybackRetrofit's gson parameter, or Dagger cannot bind it.
     */
    @dagger.Provides
    @app.annotations.Annotated(PlaybackEntity::class)
    fun provideGson(): Gson =
        GsonBuilder()
            .registerTypeAdapter(
                PlaybackEntity::class.java,
                PlaybackEntityAdapter()
            )
            .create()
    
    
    /**
     * Gets PlaybackService from the TRACKER_NAME client, not TrackingService, and passes the
     * TelemetryMarker interval on unchanged.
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
     * The constructor takes the service before the DAO, unlike this parameter list. Being a
     * singleton, this instance is the one the tracker and EventsUploader both receive.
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
     * The list order is fixed, general first, then rejected.
     */
    @javax.inject.Singleton
    @dagger.Provides
    fun provideEventsUploader(
        generalEventsUploader: GeneralEventsUploader,
        rejectedEventsUploader: RejectedEventsUploader,
    ): EventsUploader =
        EventsUploader(
            listOf<TelemetryUploader>(
                generalEventsUploader,
                rejectedEventsUploader
            )
        )
    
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
     * Bound to the TELEMETRY_TRACKER_NAME client, so calls use the TelemetryApiUrl base and the
     * date-formatted Gson.
     */
    @dagger.Provides
    @javax.inject.Singleton
    fun provideTelemetryService(
        @javax.inject.Named(TELEMETRY_TRACKER_NAME) retrofit: Retrofit,
    ): TrackingService =
        retrofit.create(TrackingService::class.java)
    
    /**
     * Bound to the TRACKER_NAME client, so PlaybackEntity bodies use PlaybackEntityAdapter.
     */
    @dagger.Provides
    @javax.inject.Singleton
    fun providePlaybackService(
        @javax.inject.Named(TRACKER_NAME) retrofit: Retrofit
    ): PlaybackService =
        retrofit.create(PlaybackService::class.java)
}
