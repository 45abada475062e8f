/*
 * Builds a second Retrofit client from a Retrofit.Builder and a base URL string, passing both to
 * the module's provideTelemetryRetrofit. Unlike PlaybackTrackerRetrofitFactory, it takes no Gson
 * input. The qualifiers recorded above, including javax.inject.Named, keep this Retrofit and its
 * URL string apart from the other Retrofit and String bindings.
 */
package app.di2;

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
    "net.bravatec.playbacktracker.di.PlaybackTelemetryTrackerApiUrl"
})
@DaggerGenerated
public final class TelemetryRetrofitFactory implements Factory<Retrofit> {
  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<String> apiUrlProvider;

  public TelemetryRetrofitFactory(Provider<Retrofit.Builder> builderProvider,
      Provider<String> apiUrlProvider) {
    this.builderProvider = builderProvider;
    this.apiUrlProvider = apiUrlProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are resolved on each call and the result is not stored here. A null from the
    // module throws NullPointerException.
    return provideTelemetryRetrofit(builderProvider.get(), apiUrlProvider.get());
  }

  public static TelemetryRetrofitFactory create(Provider<Retrofit.Builder> builderProvider,
      Provider<String> apiUrlProvider) {
    return new TelemetryRetrofitFactory(builderProvider, apiUrlProvider);
  }

  public static Retrofit provideTelemetryRetrofit(Retrofit.Builder builder, String apiUrl) {
    return Preconditions.checkNotNullFromProvides(PlaybackTrackerModule2.INSTANCE.provideTelemetryRetrofit(builder, apiUrl));
  }
}
