/*
 * Supplies a String by fetching a URL string from the injected provider and passing it through
 * ServiceModule.INSTANCE.provideRedirectUrl; the value handed out is whatever that module method
 * returns for the input.
 */
package app.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata({
  "net.bravatec.oauth.di.qualifier.RedirectUrl",
  "net.bravatec.api.di.qualifier.RedirectUrl"
})
@ScopeMetadata("javax.inject.Singleton")
public final class RedirectUrlProvider implements Factory<String> {
  private final Provider<String> urlProvider;

  public RedirectUrlProvider(Provider<String> urlProvider) {
    this.urlProvider = urlProvider;
  }

  public static RedirectUrlProvider create(Provider<String> urlProvider) {
    return new RedirectUrlProvider(urlProvider);
  }

  public static String provide(String url) {
    // checkNotNullFromProvides rejects a null return with a NullPointerException, so consumers of
    // this String can rely on it being non-null.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideRedirectUrl(url));
  }

  @Override
  public String get() {
    return provide(urlProvider.get());
  }
}
