/*
 * Creates the PlaybackService API from a Retrofit instance through the module's
 * providePlaybackService, turning a null result into a NullPointerException. As with
 * TrackingServiceFactory, the Retrofit input is chosen by the recorded javax.inject.Named
 * qualifier. TelemetryTrackerFactory is the shown consumer of this type.
 */
package app.di2;

import app.api.PlaybackService;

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
public final class UploadServiceFactory implements Factory<PlaybackService> {
  private final Provider<Retrofit> retrofitProvider;

  public UploadServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PlaybackService get() {
    return provideUploadService(retrofitProvider.get());
  }

  public static UploadServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new UploadServiceFactory(retrofitProvider);
  }

  public static PlaybackService provideUploadService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(PlaybackTrackerModule2.INSTANCE.providePlaybackService(retrofit));
  }
}
