/*
 * Creates the TrackingService API from a Retrofit instance through the module's
 * providePlaybackService-style call provideTelemetryService, rejecting a null result. Two
 * factories here provide Retrofit, so the input is selected by the recorded javax.inject.Named
 * qualifier. EventsUploaderFactory and RejectedEventsUploaderFactory take this type as input.
 */
package app.di2;

import app.api.TrackingService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class TrackingServiceFactory implements Factory<TrackingService> {
  private final Provider<Retrofit> retrofitProvider;

  public TrackingServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TrackingService get() {
    return provideTrackingService(retrofitProvider.get());
  }

  public static TrackingServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new TrackingServiceFactory(retrofitProvider);
  }

  public static TrackingService provideTrackingService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(PlaybackTrackerModule2.INSTANCE.provideTelemetryService(retrofit));
  }
}
