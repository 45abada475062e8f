/*
 * Creates the general EventsUploader from the telemetry DAO, the TrackingService API and the
 * ConnectivityMonitor. get() resolves each provider in turn and passes the results to the static
 * provideEventsUploader, which delegates to the module's provideGeneralEventsUploader.
 * EventsCollectorFactory and TelemetryProcessorFactory both take this EventsUploader type as
 * input. The singleton scope lives only in metadata here, since this class caches no instance.
 */
package app.di2;

import app.api.TrackingService;
import app.playback.db2.PlaybackTelemetryDao;
import app.util.ConnectivityMonitor;
import app.upload.EventsUploader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class EventsUploaderFactory implements Factory<EventsUploader> {
  private final Provider<PlaybackTelemetryDao> telemetryDaoProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  public EventsUploaderFactory(Provider<PlaybackTelemetryDao> telemetryDaoProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    this.telemetryDaoProvider = telemetryDaoProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
  }

  @Override
  public EventsUploader get() {
    // The providers run in argument order: DAO, service, then monitor. A provider that throws
    // stops construction before the module is called.
    return provideEventsUploader(telemetryDaoProvider.get(), trackingServiceProvider.get(), connectivityMonitorProvider.get());
  }

  /**
   * create() only wraps the three providers, and nothing is resolved until get().
   */
  public static EventsUploaderFactory create(Provider<PlaybackTelemetryDao> telemetryDaoProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    return new EventsUploaderFactory(telemetryDaoProvider, trackingServiceProvider, connectivityMonitorProvider);
  }

  public static EventsUploader provideEventsUploader(PlaybackTelemetryDao telemetryDao,
      TrackingService trackingService, ConnectivityMonitor connectivityMonitor) {
    // A null result from the module is turned into a NullPointerException rather than handed to
    // the uploader's consumers.
    return Preconditions.checkNotNullFromProvides(PlaybackTrackerModule2.INSTANCE.provideGeneralEventsUploader(telemetryDao, trackingService, connectivityMonitor));
  }
}
