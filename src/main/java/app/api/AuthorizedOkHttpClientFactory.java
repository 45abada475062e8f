/*
 * Assembles an OkHttpClient from five inputs: an okhttp3.Authenticator, an
 * AuthorizationInterceptor, an okhttp3.Dispatcher, a String and an AuthHeaderInterceptor. The
 * constructor stores one Provider per input. get() resolves them, and
 * provideAuthorizedOkHttpClient hands all five to
 * OkHttpModule.INSTANCE.provideClientCredentialsClient. OkHttpClientFactory takes the same five
 * inputs but calls provideAuthorizationClient instead.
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
public final class AuthorizedOkHttpClientFactory implements Factory<OkHttpClient> {
  // Supplies the okhttp3.Authenticator that becomes the first module argument.
  private final Provider<okhttp3.Authenticator> clientProvider;

  private final Provider<AuthorizationInterceptor> authProvider;

  // Supplies the Dispatcher, which is the same type ApiConfigFactory provides.
  private final Provider<okhttp3.Dispatcher> configProvider;

  private final Provider<String> urlProvider;

  private final Provider<AuthHeaderInterceptor> interceptorProvider;

  public AuthorizedOkHttpClientFactory(Provider<okhttp3.Authenticator> clientProvider,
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
    // Providers are asked in argument order, from clientProvider through interceptorProvider,
    // because Java evaluates arguments left to right. If one throws, the later providers are never
    // asked.
    return provideAuthorizedOkHttpClient(clientProvider.get(), authProvider.get(), configProvider.get(), urlProvider.get(), interceptorProvider.get());
  }

  public static AuthorizedOkHttpClientFactory create(Provider<okhttp3.Authenticator> clientProvider,
      Provider<AuthorizationInterceptor> authProvider, Provider<okhttp3.Dispatcher> configProvider,
      Provider<String> urlProvider, Provider<AuthHeaderInterceptor> interceptorProvider) {
    // Returns a new factory on every call, unlike ApiConfigFactory, which reuses a single
    // instance.
    return new AuthorizedOkHttpClientFactory(clientProvider, authProvider, configProvider, urlProvider, interceptorProvider);
  }

  public static OkHttpClient provideAuthorizedOkHttpClient(okhttp3.Authenticator clientBuilder,
      AuthorizationInterceptor authInterceptor, okhttp3.Dispatcher config, String url,
      AuthHeaderInterceptor interceptor) {
    // A null client from provideClientCredentialsClient is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(OkHttpModule.INSTANCE.provideClientCredentialsClient(clientBuilder, authInterceptor, config, url, interceptor));
  }
}
