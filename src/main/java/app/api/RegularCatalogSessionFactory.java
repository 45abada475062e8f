/*
 * Builds a Retrofit from an OkHttpClient and a String via
 * RetrofitModule.INSTANCE.provideRegularCatalogRetrofit. get() fetches the client before the
 * string, and provideRegularCatalogSession does the module call and the null check. Its metadata
 * lists SessionApi, OkHttpClientType and RegularCatalogServiceUrl. The factory holds only its two
 * providers, so each call rebuilds through the module.
 */
package app.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "net.bravatec.api.di.qualifier.SessionApi",
    "net.bravatec.api.di.qualifier.OkHttpClientType",
    "net.bravatec.api.di.qualifier.RegularCatalogServiceUrl"
})
@DaggerGenerated
public final class RegularCatalogSessionFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<String> urlProvider;

  public RegularCatalogSessionFactory(Provider<OkHttpClient> clientProvider,
      Provider<String> urlProvider) {
    this.clientProvider = clientProvider;
    this.urlProvider = urlProvider;
  }

  @Override
  public Retrofit get() {
    // The client is resolved first and the URL second, in Java's left-to-right argument order.
    return provideRegularCatalogSession(clientProvider.get(), urlProvider.get());
  }

  public static RegularCatalogSessionFactory create(Provider<OkHttpClient> clientProvider,
      Provider<String> urlProvider) {
    return new RegularCatalogSessionFactory(clientProvider, urlProvider);
  }

  public static Retrofit provideRegularCatalogSession(OkHttpClient httpClient, String url) {
    // Throws NullPointerException if provideRegularCatalogRetrofit returns null.
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideRegularCatalogRetrofit(httpClient, url));
  }
}
