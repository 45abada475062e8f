/*
 * Maps one String binding to another. get() reads a String from urlProvider, and
 * provideAuthorizationServiceUrl feeds it to ServiceModule.INSTANCE.provideAuthUrl. The provider
 * is the only thing kept between calls, so each get() repeats both steps.
 */
package app.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "net.bravatec.oauth.di.qualifier.AuthorizationServiceUrl",
    "net.bravatec.api.di.qualifier.AuthorizationServiceUrl"
})
@DaggerGenerated
public final class AuthorizationServiceUrlFactory implements Factory<String> {
  private final Provider<String> urlProvider;

  public AuthorizationServiceUrlFactory(Provider<String> urlProvider) {
    this.urlProvider = urlProvider;
  }

  @Override
  public String get() {
    return provideAuthorizationServiceUrl(urlProvider.get());
  }

  public static AuthorizationServiceUrlFactory create(Provider<String> urlProvider) {
    return new AuthorizationServiceUrlFactory(urlProvider);
  }

  // The result passes a null check, so a null from provideAuthUrl raises NullPointerException.
  public static String provideAuthorizationServiceUrl(String url) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideAuthUrl(url));
  }
}
