/*
 * Assembles an AuthorizationSessionManager from three inputs: OAuthPreferences, a
 * SessionRepository and an SsoAuthorizationManager. In this package those types are built by
 * DeviceInfoProvider, IdentityProviderProvider and AppAuthStorageProvider, so resolving this
 * factory pulls in the context, config, Retrofit and client-ID inputs beneath them. Its empty
 * QualifierMetadata records that the result carries no qualifier.
 */
package app.auth.di;

import app.auth.storage.OAuthPreferences;
import app.session.AuthorizationSessionManager;
import app.session.SessionRepository;

import auth.SsoAuthorizationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AuthSessionProvider implements Factory<AuthorizationSessionManager> {
  private final Provider<OAuthPreferences> deviceInfoProvider;

  private final Provider<SessionRepository> authConfigProvider;

  private final Provider<SsoAuthorizationManager> authStoreProvider;

  public AuthSessionProvider(Provider<OAuthPreferences> deviceInfoProvider,
      Provider<SessionRepository> authConfigProvider,
      Provider<SsoAuthorizationManager> authStoreProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
    this.authConfigProvider = authConfigProvider;
    this.authStoreProvider = authStoreProvider;
  }

  @Override
  public AuthorizationSessionManager get() {
    // Arguments go in the module's parameter order: preferences, repository, then SSO manager.
    // Each get() resolves all three and builds a new manager.
    return provideAuthorizationSessionManager(deviceInfoProvider.get(), authConfigProvider.get(), authStoreProvider.get());
  }

  public static AuthSessionProvider create(Provider<OAuthPreferences> deviceInfoProvider,
      Provider<SessionRepository> authConfigProvider,
      Provider<SsoAuthorizationManager> authStoreProvider) {
    return new AuthSessionProvider(deviceInfoProvider, authConfigProvider, authStoreProvider);
  }

  public static AuthorizationSessionManager provideAuthorizationSessionManager(
      OAuthPreferences deviceInfo, SessionRepository authConfig,
      SsoAuthorizationManager authStore) {
    // A null from the module raises a NullPointerException here rather than later in a caller.
    return Preconditions.checkNotNullFromProvides(AuthNetworkModule.INSTANCE.provideAuthorizationSessionManager(deviceInfo, authConfig, authStore));
  }
}
