/*
 * Supplies a Retrofit through RetrofitModule.INSTANCE.provideSubscriptionRetrofit, feeding it an
 * OkHttpClient and a URL string obtained from separate injected providers. The static provide
 * method holds the build step, so a caller with both values can bypass the providers; get()
 * fetches them and delegates.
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
  "net.bravatec.api.di.qualifier.SubscriptionServiceUrl"
})
@ScopeMetadata("javax.inject.Singleton")
public final class SubscriptionServiceProvider implements Factory<Retrofit> {
  // Queried once per get() call for the client argument.
  private final Provider<OkHttpClient> clientProvider;

  // Queried once per get() call for the URL argument.
  private final Provider<String> urlProvider;

  public SubscriptionServiceProvider(Provider<OkHttpClient> clientProvider,
      Provider<String> urlProvider) {
    this.clientProvider = clientProvider;
    this.urlProvider = urlProvider;
  }

  public static SubscriptionServiceProvider create(Provider<OkHttpClient> clientProvider,
      Provider<String> urlProvider) {
    return new SubscriptionServiceProvider(clientProvider, urlProvider);
  }

  public static Retrofit provide(OkHttpClient client, String url) {
    // A null from the module method raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideSubscriptionRetrofit(client, url));
  }

  @Override
  public Retrofit get() {
    return provide(clientProvider.get(), urlProvider.get());
  }
}
