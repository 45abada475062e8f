/*
 * Builds a BannerStorage by passing a StorageManager and a StorageKeyProvider to
 * StorageModule.provideStorageC. get() resolves both inputs from their providers and delegates to
 * the static provideCacheStorage, which other code may also call directly with ready instances.
 */
package app.di3;

import app.preferences.BannerStorage;
import storage.prefs.StorageKeyProvider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import storage.prefs2.StorageManager;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CacheStorageFactory implements Factory<BannerStorage> {
  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<StorageKeyProvider> storageKeyProvider;

  public CacheStorageFactory(Provider<StorageManager> storageManagerProvider,
      Provider<StorageKeyProvider> storageKeyProvider) {
    this.storageManagerProvider = storageManagerProvider;
    this.storageKeyProvider = storageKeyProvider;
  }

  @Override
  public BannerStorage get() {
    // No instance is cached here; every call asks both providers again and runs the module method
    // anew.
    return provideCacheStorage(storageManagerProvider.get(), storageKeyProvider.get());
  }

  public static CacheStorageFactory create(Provider<StorageManager> storageManagerProvider,
      Provider<StorageKeyProvider> storageKeyProvider) {
    return new CacheStorageFactory(storageManagerProvider, storageKeyProvider);
  }

  public static BannerStorage provideCacheStorage(StorageManager storageManager,
      StorageKeyProvider storageKeyProvider) {
    // A null from provideStorageC makes checkNotNullFromProvides throw a NullPointerException
    // instead of returning it.
    return Preconditions.checkNotNullFromProvides(StorageModule.INSTANCE.provideStorageC(storageManager, storageKeyProvider));
  }
}
