/*
 * Combines four qualified values into an AuthConfig: client ID, redirect URL, authorization
 * service URL and a String-to-String map of identity-provider settings. Three inputs share the
 * type String, so only the qualifiers recorded above keep them apart. Swapping two of those
 * providers would still compile but pass the wrong value. The resulting AuthConfig is the second
 * input of AppAuthStorageProvider.
 */
package app.auth.di;

import auth.AuthConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "net.bravatec.oauth.di.qualifier.OAuthBackendClientId",
    "net.bravatec.oauth.di.qualifier.RedirectUrl",
    "net.bravatec.oauth.di.qualifier.AuthorizationServiceUrl",
    "net.bravatec.oauth.di.qualifier.IdentityProviderConfigurationOptional"
})
@DaggerGenerated
public final class OAuthConfigProvider implements Factory<AuthConfig> {
  private final Provider<String> clientIdProvider;

  private final Provider<String> redirectUrlProvider;

  private final Provider<String> serviceUrlProvider;

  // Extra settings bound under the IdentityProviderConfigurationOptional qualifier, passed to the
  // module as the last argument.
  private final Provider<Map<String, String>> optionalConfigProvider;

  public OAuthConfigProvider(Provider<String> clientIdProvider,
      Provider<String> redirectUrlProvider, Provider<String> serviceUrlProvider,
      Provider<Map<String, String>> optionalConfigProvider) {
    this.clientIdProvider = clientIdProvider;
    this.redirectUrlProvider = redirectUrlProvider;
    this.serviceUrlProvider = serviceUrlProvider;
    this.optionalConfigProvider = optionalConfigProvider;
  }

  @Override
  public AuthConfig get() {
    // Arguments follow constructor order: client ID, redirect URL, service URL, then the map. All
    // four are resolved on every call.
    return provideOAuthConfig(clientIdProvider.get(), redirectUrlProvider.get(), serviceUrlProvider.get(), optionalConfigProvider.get());
  }

  public static OAuthConfigProvider create(Provider<String> clientIdProvider,
      Provider<String> redirectUrlProvider, Provider<String> serviceUrlProvider,
      Provider<Map<String, String>> optionalConfigProvider) {
    return new OAuthConfigProvider(clientIdProvider, redirectUrlProvider, serviceUrlProvider, optionalConfigProvider);
  }

  public static AuthConfig provideOAuthConfig(String clientId, String redirectUrl,
      String serviceUrl, Map<String, String> optionalConfig) {
    // A null AuthConfig from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AuthNetworkModule.INSTANCE.provideOAuthConfig(clientId, redirectUrl, serviceUrl, optionalConfig));
  }
}
