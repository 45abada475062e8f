/*
 * Builds a Retrofit from an OkHttpClient and a String via
 * RetrofitModule.INSTANCE.provideAuthorizedCatalogRetrofit. get() resolves clientProvider before
 * urlProvider, and provideCatalogUrlSession then does the module call and the null check. The
 * factory caches nothing itself, so every get() asks both providers again and builds through the
 * module again.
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
    "net.bravatec.api.di.qualifier.AuthorizedCatalogServiceUrl"
})
@DaggerGenerated
public final class CatalogUrlSessionFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<String> urlProvider;

  public CatalogUrlSessionFactory(Provider<OkHttpClient> clientProvider,
      Provider<String> urlProvider) {
    this.clientProvider = clientProvider;
    this.urlProvider = urlProvider;
  }

  @Override
  public Retrofit get() {
    // Java's left-to-right argument evaluation means the client is fetched before the URL string.
    return provideCatalogUrlSession(clientProvider.get(), urlProvider.get());
  }

  public static CatalogUrlSessionFactory create(Provider<OkHttpClient> clientProvider,
      Provider<String> urlProvider) {
    return new CatalogUrlSessionFactory(clientProvider, urlProvider);
  }

  // Throws NullPointerException if provideAuthorizedCatalogRetrofit returns null.
  public static Retrofit provideCatalogUrlSession(OkHttpClient httpClient, String url) {
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideAuthorizedCatalogRetrofit(httpClient, url));
  }
}
