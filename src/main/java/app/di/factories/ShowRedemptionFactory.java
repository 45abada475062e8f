/*
 * Supplies a fragment-scoped ShowRedemptionRepository from
 * FragmentModule.INSTANCE.provideShowRedemptionController. It passes Lazy handles to AccountApi
 * and RedeemApi rather than instances. Neither dependency is resolved when the repository is
 * built; each is created on its handle's first get().
 */
package app.di.factories;

import app.account.AccountApi;
import app.api.client.ShowRedemptionRepository;
import app.network.api.RedeemApi;
import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
@QualifierMetadata
@DaggerGenerated
public final class ShowRedemptionFactory implements Factory<ShowRedemptionRepository> {
  private final Provider<AccountApi> authRepositoryProvider;

  private final Provider<RedeemApi> showRedemptionServiceProvider;

  public ShowRedemptionFactory(Provider<AccountApi> authRepositoryProvider,
      Provider<RedeemApi> showRedemptionServiceProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.showRedemptionServiceProvider = showRedemptionServiceProvider;
  }

  @Override
  public ShowRedemptionRepository get() {
    // Each DoubleCheck.lazy caches the first provider result for that handle only. Two
    // repositories from two get() calls therefore hold separate handles, so caching is per
    // repository unless the provider itself is scoped.
    return provideShowRedemption(DoubleCheck.lazy(authRepositoryProvider), DoubleCheck.lazy(showRedemptionServiceProvider));
  }

  public static ShowRedemptionFactory create(Provider<AccountApi> authRepositoryProvider,
      Provider<RedeemApi> showRedemptionServiceProvider) {
    return new ShowRedemptionFactory(authRepositoryProvider, showRedemptionServiceProvider);
  }

  public static ShowRedemptionRepository provideShowRedemption(Lazy<AccountApi> authRepository,
      Lazy<RedeemApi> showRedemptionService) {
    return Preconditions.checkNotNullFromProvides(FragmentModule.INSTANCE.provideShowRedemptionController(authRepository, showRedemptionService));
  }
}
