/*
 * Produces the PlaybackTelemetryTracker binding from a CoroutineScope, the telemetry DAO and the
 * general EventsUploader, passing them to the module's provideEventsProcessor. The scope input
 * carries the qualifier recorded above. TelemetryScopeFactory records that same qualifier for the
 * CoroutineScope it supplies, so the types and qualifiers match. get() resolves the three
 * providers in order, and the static method converts a null module result into a
 * NullPointerException. No instance is cached here.
 */
package app.di2;

import app.playback.db2.PlaybackTelemetryDao;
import app.telemetry.enums.PlaybackTelemetryTracker;
import app.upload.EventsUploader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.playbacktracker.di.TelemetryCoroutineScope")
@DaggerGenerated
public final class TelemetryProcessorFactory implements Factory<PlaybackTelemetryTracker> {
  private final Provider<CoroutineScope> processorScopeProvider;

  private final Provider<PlaybackTelemetryDao> telemetryDaoProvider;

  /**
   * This takes the general EventsUploader, the same type EventsCollectorFactory consumes, not the
   * RejectedEventsUploader.
   */
  private final Provider<EventsUploader> eventsUploaderProvider;

  public TelemetryProcessorFactory(Provider<CoroutineScope> processorScopeProvider,
      Provider<PlaybackTelemetryDao> telemetryDaoProvider,
      Provider<EventsUploader> eventsUploaderProvider) {
    this.processorScopeProvider = processorScopeProvider;
    this.telemetryDaoProvider = telemetryDaoProvider;
    this.eventsUploaderProvider = eventsUploaderProvider;
  }

  @Override
  public PlaybackTelemetryTracker get() {
    // The scope is resolved before the DAO and the uploader, so a failure there stops the other
    // two providers from being called.
    return provideTelemetryProcessor(processorScopeProvider.get(), telemetryDaoProvider.get(), eventsUploaderProvider.get());
  }

  public static TelemetryProcessorFactory create(Provider<CoroutineScope> processorScopeProvider,
      Provider<PlaybackTelemetryDao> telemetryDaoProvider,
      Provider<EventsUploader> eventsUploaderProvider) {
    return new TelemetryProcessorFactory(processorScopeProvider, telemetryDaoProvider, eventsUploaderProvider);
  }

  public static PlaybackTelemetryTracker provideTelemetryProcessor(CoroutineScope processorScope,
      PlaybackTelemetryDao telemetryDao, EventsUploader eventsUploader) {
    return Preconditions.checkNotNullFromProvides(PlaybackTrackerModule2.INSTANCE.provideEventsProcessor(processorScope, telemetryDao, eventsUploader));
  }
}
