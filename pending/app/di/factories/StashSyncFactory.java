/*
 * Supplies StashRepository by passing the StashListRepository binding through
 * RepositoryModule.provideStashRepository. Any request for StashRepository therefore first obtains
 * a StashListRepository from its provider; UserStashRepositoryFactory shows how that list
 * repository is made.
 */
package app.di.factories;

import app.api.client.StashListRepository;
import app.api.client.StashRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class StashSyncFactory implements Factory<StashRepository> {
  private final Provider<StashListRepository> userStashRepositoryProvider;

  public StashSyncFactory(Provider<StashListRepository> userStashRepositoryProvider) {
    this.userStashRepositoryProvider = userStashRepositoryProvider;
  }

  @Override
  public StashRepository get() {
    return provideStashSync(userStashRepositoryProvider.get());
  }

  public static StashSyncFactory create(
      Provider<StashListRepository> userStashRepositoryProvider) {
    return new StashSyncFactory(userStashRepositoryProvider);
  }

  public static StashRepository provideStashSync(StashListRepository userStashRepository) {
    // NullPointerException is thrown if the module returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideStashRepository(userStashRepository));
  }
}
