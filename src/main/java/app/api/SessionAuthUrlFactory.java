/*
 * Builds a Retrofit from an OkHttpClient and a String through
 * RetrofitModule.INSTANCE.provideAuthorizationSessionRetrofit. get() resolves clientProvider and
 * then urlProvider, and provideSessionAuthUrl applies the module call and the null check. Its
 * metadata lists SessionApi, OkHttpClientType and AuthorizationServiceUrl. Nothing is cached here,
 * so each get() repeats the build.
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
    "net.bravatec.api.di.qualifier.AuthorizationServiceUrl"
})
@DaggerGenerated
public final class SessionAuthUrlFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<String> urlProvider;

  public SessionAuthUrlFactory(Provider<OkHttpClient> clientProvider, Provider<String> urlProvider) {
    this.clientProvider = clientProvider;
    this.urlProvider = urlProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments are evaluated left to right, so the client provider is asked before the URL
    // provider.
    return provideSessionAuthUrl(clientProvider.get(), urlProvider.get());
  }

  public static SessionAuthUrlFactory create(Provider<OkHttpClient> clientProvider,
      Provider<String> urlProvider) {
    return new SessionAuthUrlFactory(clientProvider, urlProvider);
  }

  public static Retrofit provideSessionAuthUrl(OkHttpClient httpClient, String url) {
    // A null from provideAuthorizationSessionRetrofit is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideAuthorizationSessionRetrofit(httpClient, url));
  }
}
