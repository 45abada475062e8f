/*
 * Builds an OkHttpClient from an okhttp3.Dispatcher and a String through
 * OkHttpModule.INSTANCE.provideLegacyClient. get() resolves configProvider and then urlProvider,
 * and providePlainOkHttpClient applies the null check. The Dispatcher type matches the one
 * ApiConfigFactory supplies. No instance is kept, so each get() builds again through the module.
 */
package app.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * This is the smallest client setup: provideLegacyClient gets only okhttp3.Dispatcher and the string, with
 * neither an AuthHeaderInterceptor nor an authorization interceptor.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "net.bravatec.api.di.qualifier.OkHttpClientType",
    "net.bravatec.app_common.di.qualifier.UserAgent"
})
@DaggerGenerated
public final class PlainOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<okhttp3.Dispatcher> configProvider;

  private final Provider<String> urlProvider;

  public PlainOkHttpClientFactory(Provider<okhttp3.Dispatcher> configProvider,
      Provider<String> urlProvider) {
    this.configProvider = configProvider;
    this.urlProvider = urlProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java's left-to-right argument evaluation asks configProvider before urlProvider.
    return providePlainOkHttpClient(configProvider.get(), urlProvider.get());
  }

  public static PlainOkHttpClientFactory create(Provider<okhttp3.Dispatcher> configProvider,
      Provider<String> urlProvider) {
    // Returns a new factory on every call.
    return new PlainOkHttpClientFactory(configProvider, urlProvider);
  }

  public static OkHttpClient providePlainOkHttpClient(okhttp3.Dispatcher config, String url) {
    // A null client from provideLegacyClient becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(OkHttpModule.INSTANCE.provideLegacyClient(config, url));
  }
}
