/*
 * Builds a Retrofit client from a Retrofit.Builder, a base URL string and a Gson instance. Each of
 * these is resolved from its provider on every get() and passed to the module's
 * providePlaybackTrackerRetrofit. TelemetryRetrofitFactory also provides Retrofit, and both record
 * javax.inject.Named among their qualifiers, so the two bindings are told apart by qualifier
 * rather than by type. A null from the module becomes a NullPointerException.
 */
package app.di2;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "javax.inject.Named",
    "net.bravatec.playbacktracker.di.PlaybackTrackerApiUrl",
    "net.bravatec.app_common.di.qualifier.Classified"
})
@DaggerGenerated
public final class PlaybackTrackerRetrofitFactory implements Factory<Retrofit> {
  private final Provider<Retrofit.Builder> builderProvider;

  // This factory, TelemetryRetrofitFactory's apiUrlProvider and TelemetryTrackerFactory's
  // appNameProvider all read a String, so each String input must carry a qualifier for the
  // component to pick one.
  private final Provider<String> playbacktrackerApiUrlProvider;

  private final Provider<Gson> gsonProvider;

  public PlaybackTrackerRetrofitFactory(Provider<Retrofit.Builder> builderProvider,
      Provider<String> playbacktrackerApiUrlProvider, Provider<Gson> gsonProvider) {
    this.builderProvider = builderProvider;
    this.playbacktrackerApiUrlProvider = playbacktrackerApiUrlProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // The three providers are resolved in argument order: builder, URL, then Gson.
    return providePlaybackTrackerRetrofit(builderProvider.get(), playbacktrackerApiUrlProvider.get(), gsonProvider.get());
  }

  public static PlaybackTrackerRetrofitFactory create(Provider<Retrofit.Builder> builderProvider,
      Provider<String> playbacktrackerApiUrlProvider, Provider<Gson> gsonProvider) {
    return new PlaybackTrackerRetrofitFactory(builderProvider, playbacktrackerApiUrlProvider, gsonProvider);
  }

  public static Retrofit providePlaybackTrackerRetrofit(Retrofit.Builder builder,
      String playbacktrackerApiUrl, Gson gson) {
    return Preconditions.checkNotNullFromProvides(PlaybackTrackerModule2.INSTANCE.providePlaybackTrackerRetrofit(builder, playbacktrackerApiUrl, gson));
  }
}
