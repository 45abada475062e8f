/*
 * Supplies a Retrofit from RetrofitModule.INSTANCE.provideFollowArtistRetrofit, given an
 * OkHttpClient and a URL string that come from two injected providers. get() resolves the client
 * first, then the URL, and passes both to the static provide method, which builds the Retrofit and
 * null-checks it.
 */
package app.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import okhttp3.OkHttpClient;
import javax.inject.Provider;
import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata({
  "net.bravatec.api.di.qualifier.SessionApi",
  "net.bravatec.api.di.qualifier.OkHttpClientType",
  "net.bravatec.api.di.qualifier.TorraNorUrl"
})
@ScopeMetadata("javax.inject.Singleton")
public final class StashSessionClientProvider implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<String> urlProvider;

  public StashSessionClientProvider(Provider<OkHttpClient> clientProvider,
      Provider<String> urlProvider) {
    this.clientProvider = clientProvider;
    this.urlProvider = urlProvider;
  }

  public static StashSessionClientProvider create(Provider<OkHttpClient> clientProvider,
      Provider<String> urlProvider) {
    return new StashSessionClientProvider(clientProvider, urlProvider);
  }

  public static Retrofit provide(OkHttpClient client, String url) {
    // Any null result is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideFollowArtistRetrofit(client, url));
  }

  @Override
  public Retrofit get() {
    // Each call performs fresh lookups; nothing is cached here.
    return provide(clientProvider.get(), urlProvider.get());
  }
}
