/*
 * Builds a Retrofit from an OkHttpClient and a String via
 * RetrofitModule.INSTANCE.provideRegularRetrofit. get() fetches the client and then the string,
 * and provideSessionRoot performs the module call and the null check. Its metadata lists
 * AuthorizationSession, OkHttpClientType and AuthorizationServiceUrl. The two providers are the
 * only state, so each call rebuilds.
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
    "net.bravatec.oauth.di.qualifier.AuthorizationSession",
    "net.bravatec.api.di.qualifier.OkHttpClientType",
    "net.bravatec.api.di.qualifier.AuthorizationServiceUrl"
})
@DaggerGenerated
public final class SessionRootFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<String> urlProvider;

  public SessionRootFactory(Provider<OkHttpClient> clientProvider, Provider<String> urlProvider) {
    this.clientProvider = clientProvider;
    this.urlProvider = urlProvider;
  }

  @Override
  public Retrofit get() {
    // Following Java's left-to-right argument order, clientProvider is asked before urlProvider.
    return provideSessionRoot(clientProvider.get(), urlProvider.get());
  }

  public static SessionRootFactory create(Provider<OkHttpClient> clientProvider,
      Provider<String> urlProvider) {
    return new SessionRootFactory(clientProvider, urlProvider);
  }

  public static Retrofit provideSessionRoot(OkHttpClient httpClient, String url) {
    // Throws NullPointerException when provideRegularRetrofit returns null.
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideRegularRetrofit(httpClient, url));
  }
}
