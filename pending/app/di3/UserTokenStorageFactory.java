/*
 * Supplies a NukeLegacyStorageMigration built by StorageModule.provideNukeLegacyStorage from a
 * StorageManager and a VolleyUserTokenProvider. get() pulls both from their providers and calls
 * the static provideRefreshTokenStorage, which wraps the module result in a null check.
 */
package app.di3;

import app.migration.NukeLegacyStorageMigration;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import storage.prefs2.StorageManager;
import javax.inject.Provider;
import net.bravatec.livephish.backend.VolleyUserTokenProvider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserTokenStorageFactory implements Factory<NukeLegacyStorageMigration> {
  private final Provider<StorageManager> storageManagerProvider;

  /**
   * Source of the VolleyUserTokenProvider passed as the second module argument.
   */
  private final Provider<VolleyUserTokenProvider> refreshTokenProvider;

  public UserTokenStorageFactory(Provider<StorageManager> storageManagerProvider,
      Provider<VolleyUserTokenProvider> refreshTokenProvider) {
    this.storageManagerProvider = storageManagerProvider;
    this.refreshTokenProvider = refreshTokenProvider;
  }

  @Override
  public NukeLegacyStorageMigration get() {
    // StorageManager is resolved before the token provider, and each call runs the module method
    // again.
    return provideRefreshTokenStorage(storageManagerProvider.get(), refreshTokenProvider.get());
  }

  public static UserTokenStorageFactory create(Provider<StorageManager> storageManagerProvider,
      Provider<VolleyUserTokenProvider> refreshTokenProvider) {
    return new UserTokenStorageFactory(storageManagerProvider, refreshTokenProvider);
  }

  public static NukeLegacyStorageMigration provideRefreshTokenStorage(StorageManager storageManager,
      VolleyUserTokenProvider refreshTokenProvider) {
    // checkNotNullFromProvides rejects a null migration with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(StorageModule.INSTANCE.provideNukeLegacyStorage(storageManager, refreshTokenProvider));
  }
}
