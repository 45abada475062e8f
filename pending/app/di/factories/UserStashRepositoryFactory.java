/*
 * Builds StashListRepository from an AccountApi, a StashApi and an AnalyticsFacade via
 * RepositoryModule.provideUserStashRepository. get() resolves the three providers in declaration
 * order on every call and returns the non-null result. StashSyncFactory consumes this type to
 * produce StashRepository. Building a StashRepository through these two factories therefore pulls
 * in all three inputs.
 */
package app.di.factories;

import app.account.AccountApi;
import app.analytics.AnalyticsFacade;
import app.api.client.StashListRepository;
import app.network.api.StashApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserStashRepositoryFactory implements Factory<StashListRepository> {
  private final Provider<AccountApi> authRepositoryProvider;

  /**
   * torraNor is the StashApi input; the binding is matched by type, so the field name has no
   * effect on wiring.
   */
  private final Provider<StashApi> torraNorProvider;

  private final Provider<AnalyticsFacade> analyticsServiceProvider;

  public UserStashRepositoryFactory(Provider<AccountApi> authRepositoryProvider,
      Provider<StashApi> torraNorProvider, Provider<AnalyticsFacade> analyticsServiceProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.torraNorProvider = torraNorProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public StashListRepository get() {
    return provideUserStash(authRepositoryProvider.get(), torraNorProvider.get(), analyticsServiceProvider.get());
  }

  public static UserStashRepositoryFactory create(Provider<AccountApi> authRepositoryProvider,
      Provider<StashApi> torraNorProvider, Provider<AnalyticsFacade> analyticsServiceProvider) {
    return new UserStashRepositoryFactory(authRepositoryProvider, torraNorProvider, analyticsServiceProvider);
  }

  public static StashListRepository provideUserStash(AccountApi authRepository,
      StashApi torraNor, AnalyticsFacade analyticsService) {
    // A null from the module becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideUserStashRepository(authRepository, torraNor, analyticsService));
  }
}
