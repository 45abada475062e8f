/*
 * Assembles an OkHttpClient from an okhttp3.Authenticator, an AuthorizationInterceptor, an
 * okhttp3.Dispatcher, a String and an AuthHeaderInterceptor by calling
 * OkHttpModule.INSTANCE.provideAuthorizationClient. The five providers are stored in the
 * constructor, get() resolves them, and provideOkHttpClient performs the module call and the null
 * check. AuthorizedOkHttpClientFactory takes the same inputs and lists the same qualifier metadata
 * but calls provideClientCredentialsClient.
 */
package app.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.http.AuthHeaderInterceptor;
import javax.inject.Provider;
import auth2.AuthorizationInterceptor;
import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "net.bravatec.api.di.qualifier.OkHttpClientType",
    "net.bravatec.oauth.di.qualifier.AuthorizationInterceptorType",
    "net.bravatec.app_common.di.qualifier.UserAgent"
})
@DaggerGenerated
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  // Supplies the okhttp3.Authenticator passed first to the module method.
  private final Provider<okhttp3.Authenticator> clientProvider;

  private final Provider<AuthorizationInterceptor> authProvider;

  private final Provider<okhttp3.Dispatcher> configProvider;

  private final Provider<String> urlProvider;

  private final Provider<AuthHeaderInterceptor> interceptorProvider;

  public OkHttpClientFactory(Provider<okhttp3.Authenticator> clientProvider,
      Provider<AuthorizationInterceptor> authProvider, Provider<okhttp3.Dispatcher> configProvider,
      Provider<String> urlProvider, Provider<AuthHeaderInterceptor> interceptorProvider) {
    this.clientProvider = clientProvider;
    this.authProvider = authProvider;
    this.configProvider = configProvider;
    this.urlProvider = urlProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers are resolved in argument order, clientProvider first and interceptorProvider last.
    // An exception from any one of them stops the rest from being asked.
    return provideOkHttpClient(clientProvider.get(), authProvider.get(), configProvider.get(), urlProvider.get(), interceptorProvider.get());
  }

  public static OkHttpClientFactory create(Provider<okhttp3.Authenticator> clientProvider,
      Provider<AuthorizationInterceptor> authProvider, Provider<okhttp3.Dispatcher> configProvider,
      Provider<String> urlProvider, Provider<AuthHeaderInterceptor> interceptorProvider) {
    // Creates a new factory on each call, so one shared instance is not assumed.
    return new OkHttpClientFactory(clientProvider, authProvider, configProvider, urlProvider, interceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(okhttp3.Authenticator clientBuilder,
      AuthorizationInterceptor authInterceptor, okhttp3.Dispatcher config, String url,
      AuthHeaderInterceptor interceptor) {
    // Throws NullPointerException if provideAuthorizationClient returns null.
    return Preconditions.checkNotNullFromProvides(OkHttpModule.INSTANCE.provideAuthorizationClient(clientBuilder, authInterceptor, config, url, interceptor));
  }
}
