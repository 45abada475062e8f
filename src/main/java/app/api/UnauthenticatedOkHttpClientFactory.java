/*
 * Builds an OkHttpClient from an okhttp3.Dispatcher, a String and an AuthHeaderInterceptor by
 * calling OkHttpModule.INSTANCE.provideRegularClient. The constructor stores the three providers,
 * get() resolves them, and provideUnauthenticatedOkHttpClient applies the null check. Compared
 * with PlainOkHttpClientFactory, it adds just the AuthHeaderInterceptor input, which is the type
 * ConfigFactory builds from DeviceInfo. Each get() asks every provider again and rebuilds, since
 * this class keeps no client.
 */
package app.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.http.AuthHeaderInterceptor;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Unlike the two authorized client factories, this one takes no okhttp3.Authenticator and no
 * AuthorizationInterceptor. provideRegularClient receives only the config, the string and the
 * header interceptor.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "net.bravatec.api.di.qualifier.OkHttpClientType",
    "net.bravatec.app_common.di.qualifier.UserAgent"
})
@DaggerGenerated
public final class UnauthenticatedOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<okhttp3.Dispatcher> configProvider;

  private final Provider<String> urlProvider;

  // Supplies the AuthHeaderInterceptor, which is the only input this factory has beyond the plain
  // client's two.
  private final Provider<AuthHeaderInterceptor> interceptorProvider;

  public UnauthenticatedOkHttpClientFactory(Provider<okhttp3.Dispatcher> configProvider,
      Provider<String> urlProvider, Provider<AuthHeaderInterceptor> interceptorProvider) {
    this.configProvider = configProvider;
    this.urlProvider = urlProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers are resolved in argument order: the config, then the URL, then the interceptor. An
    // exception from an earlier provider means the later ones are never asked.
    return provideUnauthenticatedOkHttpClient(configProvider.get(), urlProvider.get(), interceptorProvider.get());
  }

  public static UnauthenticatedOkHttpClientFactory create(Provider<okhttp3.Dispatcher> configProvider,
      Provider<String> urlProvider, Provider<AuthHeaderInterceptor> interceptorProvider) {
    // Returns a new factory on each call.
    return new UnauthenticatedOkHttpClientFactory(configProvider, urlProvider, interceptorProvider);
  }

  public static OkHttpClient provideUnauthenticatedOkHttpClient(okhttp3.Dispatcher config, String url,
      AuthHeaderInterceptor interceptor) {
    // A null client from provideRegularClient is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(OkHttpModule.INSTANCE.provideRegularClient(config, url, interceptor));
  }
}
