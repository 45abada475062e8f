/*
 * Assembles the RejectedEventsUploader from the telemetry DAO, the TrackingService, the
 * ConnectivityMonitor and PlaybackTelemetryPreferences. get() resolves the four providers in
 * argument order and hands the results to the module's provideRejectedEventsUploader through the
 * static method below, which throws NullPointerException on a null result. It shares three inputs
 * with EventsUploaderFactory, and the preferences are the only extra one. The resulting uploader
 * is one of the two inputs EventsCollectorFactory needs.
 */
package app.di2;

import app.api.TrackingService;
import app.playback.db2.PlaybackTelemetryDao;
import app.util.ConnectivityMonitor;
import playback.telemetry.PlaybackTelemetryPreferences;
import app.upload.RejectedEventsUploader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RejectedEventsUploaderFactory implements Factory<RejectedEventsUploader> {
  private final Provider<PlaybackTelemetryDao> telemetryDaoProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<PlaybackTelemetryPreferences> preferencesProvider;

  public RejectedEventsUploaderFactory(Provider<PlaybackTelemetryDao> telemetryDaoProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<PlaybackTelemetryPreferences> preferencesProvider) {
    this.telemetryDaoProvider = telemetryDaoProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RejectedEventsUploader get() {
    // Arguments are evaluated left to right, so the DAO provider runs first. A failure in an
    // earlier provider means the later ones are never called.
    return provideRejectedEventsUploader(telemetryDaoProvider.get(), trackingServiceProvider.get(), connectivityMonitorProvider.get(), preferencesProvider.get());
  }

  /**
   * create() only stores the providers and resolves none of them.
   */
  public static RejectedEventsUploaderFactory create(
      Provider<PlaybackTelemetryDao> telemetryDaoProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<PlaybackTelemetryPreferences> preferencesProvider) {
    return new RejectedEventsUploaderFactory(telemetryDaoProvider, trackingServiceProvider, connectivityMonitorProvider, preferencesProvider);
  }

  public static RejectedEventsUploader provideRejectedEventsUploader(PlaybackTelemetryDao telemetryDao,
      TrackingService trackingService, ConnectivityMonitor connectivityMonitor,
      PlaybackTelemetryPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(PlaybackTrackerModule2.INSTANCE.provideRejectedEventsUploader(telemetryDao, trackingService, connectivityMonitor, preferences));
  }
}
