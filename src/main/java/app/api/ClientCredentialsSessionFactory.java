/*
 * Builds a Retrofit from an OkHttpClient and a String through
 * RetrofitModule.INSTANCE.provideClientCredentialsRetrofit. get() fetches the client and then the
 * string, and provideClientCredentialsSession applies the module call and the null check. Its
 * metadata lists ClientCredentialsSession, OkHttpClientType and AuthorizationServiceUrl. Each call
 * repeats the work, since no instance is kept here.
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
    "net.bravatec.oauth.di.qualifier.ClientCredentialsSession",
    "net.bravatec.api.di.qualifier.OkHttpClientType",
    "net.bravatec.api.di.qualifier.AuthorizationServiceUrl"
})
@DaggerGenerated
public final class ClientCredentialsSessionFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<String> urlProvider;

  public ClientCredentialsSessionFactory(Provider<OkHttpClient> clientProvider,
      Provider<String> urlProvider) {
    this.clientProvider = clientProvider;
    this.urlProvider = urlProvider;
  }

  @Override
  public Retrofit get() {
    // The client is resolved first and the URL second, following Java's left-to-right argument
    // order.
    return provideClientCredentialsSession(clientProvider.get(), urlProvider.get());
  }

  public static ClientCredentialsSessionFactory create(Provider<OkHttpClient> clientProvider,
      Provider<String> urlProvider) {
    return new ClientCredentialsSessionFactory(clientProvider, urlProvider);
  }

  // A null Retrofit from provideClientCredentialsRetrofit raises NullPointerException.
  public static Retrofit provideClientCredentialsSession(OkHttpClient httpClient, String url) {
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideClientCredentialsRetrofit(httpClient, url));
  }
}
