/*
 * Builds the AccountApi binding from five dependencies: user preferences, the legacy subscription
 * migration manager, SubscriptionManager2, the subscription provider and the authorization
 * service. get() resolves each provider in that order and hands all five to
 * RepositoryModule.INSTANCE.provideAuthRepository. Dagger's Preconditions turns a null return into
 * an exception. Nothing is cached here, so every get() calls the module again unless the owning
 * component wraps this factory for singleton scope.
 */
package app.di.factories;

import app.account.AccountApi;
import app.preferences.UserPreferences;
import subscription.migration.LegacySubscriptionMigrationManager;
import subscription.manager.SubscriptionManager2;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import sso.AuthorizationService;
import subscription.provider.SubscriptionProvider;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AuthRepositoryFactory implements Factory<AccountApi> {
  private final Provider<UserPreferences> userStorageProvider;

  private final Provider<LegacySubscriptionMigrationManager> legacySubscriptionMigrationManagerProvider;

  private final Provider<SubscriptionManager2> subscriptionManagerProvider;

  private final Provider<SubscriptionProvider> subscriptionProvider;

  private final Provider<AuthorizationService> authorizationServiceProvider;

  /**
   * The constructor only stores the providers and calls none of them, so building the factory
   * creates none of the dependencies.
   */
  public AuthRepositoryFactory(Provider<UserPreferences> userStorageProvider,
      Provider<LegacySubscriptionMigrationManager> legacySubscriptionMigrationManagerProvider,
      Provider<SubscriptionManager2> subscriptionManagerProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<AuthorizationService> authorizationServiceProvider) {
    this.userStorageProvider = userStorageProvider;
    this.legacySubscriptionMigrationManagerProvider = legacySubscriptionMigrationManagerProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.authorizationServiceProvider = authorizationServiceProvider;
  }

  @Override
  public AccountApi get() {
    // Each provider.get() runs before the module call, left to right. If one throws, the later
    // ones are not resolved and no AccountApi is returned.
    return provideAuthRepository(userStorageProvider.get(), legacySubscriptionMigrationManagerProvider.get(), subscriptionManagerProvider.get(), subscriptionProvider.get(), authorizationServiceProvider.get());
  }

  public static AuthRepositoryFactory create(Provider<UserPreferences> userStorageProvider,
      Provider<LegacySubscriptionMigrationManager> legacySubscriptionMigrationManagerProvider,
      Provider<SubscriptionManager2> subscriptionManagerProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<AuthorizationService> authorizationServiceProvider) {
    return new AuthRepositoryFactory(userStorageProvider, legacySubscriptionMigrationManagerProvider, subscriptionManagerProvider, subscriptionProvider, authorizationServiceProvider);
  }

  /**
   * This method can be called with plain instances, without any Provider or factory object, and it
   * adds only the non-null check.
   */
  public static AccountApi provideAuthRepository(UserPreferences userStorage,
      LegacySubscriptionMigrationManager legacySubscriptionMigrationManager,
      SubscriptionManager2 subscriptionManager, SubscriptionProvider subscriptionProvider,
      AuthorizationService authorizationService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAuthRepository(userStorage, legacySubscriptionMigrationManager, subscriptionManager, subscriptionProvider, authorizationService));
  }
}
