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

/**
 * Produces NukeLegacyStorageMigration from StorageModule.provideNukeLegacyStorage, given the
 * StorageManager and a VolleyUserTokenProvider.
 */
@s_2("javax.inject.Singleton")
@r_2
@e_2
public final class UserTokenStorageFactory implements h_2<NukeLegacyStorageMigration> {
  private final c_2<StorageManager> storageManagerProvider;

  private final c_2<VolleyUserTokenProvider> refreshTokenProvider;

  /**
   * Only the providers are stored. No storage or token object is created while the factory is
   * being constructed.
   */
  public UserTokenStorageFactory(c_2<StorageManager> storageManagerProvider,
      c_2<VolleyUserTokenProvider> refreshTokenProvider) {
    this.storageManagerProvider = storageManagerProvider;
    this.refreshTokenProvider = refreshTokenProvider;
  }

  @Override
  public NukeLegacyStorageMigration get() {
    // Both providers are resolved on every get(), the storage manager first and then the token
    // provider.
    return provideRefreshTokenStorage(storageManagerProvider.get(), refreshTokenProvider.get());
  }

  public static UserTokenStorageFactory create(c_2<StorageManager> storageManagerProvider,
      c_2<VolleyUserTokenProvider> refreshTokenProvider) {
    return new UserTokenStorageFactory(storageManagerProvider, refreshTokenProvider);
  }

  public static NukeLegacyStorageMigration provideRefreshTokenStorage(StorageManager storageManager,
      VolleyUserTokenProvider refreshTokenProvider) {
    return Preconditions.checkNotNullFromProvides(StorageModule.INSTANCE.provideNukeLegacyStorage(storageManager, refreshTokenProvider));
  }
}
