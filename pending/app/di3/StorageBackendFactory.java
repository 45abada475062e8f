/*
 * Supplies a DownloadSettingsStorage that StorageModule.provideStorageA builds from a
 * StorageManager and a StorageKeyProvider. The instance form, create and then get, pulls both
 * dependencies from providers at call time, while the static provideStorageBackend takes them
 * already resolved; both end in the same module call.
 */
package app.di3;

import storage.prefs.StorageKeyProvider;
import storage.prefs2.StorageManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import app.preferences.DownloadSettingsStorage;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class StorageBackendFactory implements Factory<DownloadSettingsStorage> {
  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<StorageKeyProvider> storageKeyProvider;

  public StorageBackendFactory(Provider<StorageManager> storageManagerProvider,
      Provider<StorageKeyProvider> storageKeyProvider) {
    this.storageManagerProvider = storageManagerProvider;
    this.storageKeyProvider = storageKeyProvider;
  }

  @Override
  public DownloadSettingsStorage get() {
    // Each invocation fetches fresh inputs and builds anew; nothing is memoized in this class.
    return provideStorageBackend(storageManagerProvider.get(), storageKeyProvider.get());
  }

  public static StorageBackendFactory create(Provider<StorageManager> storageManagerProvider,
      Provider<StorageKeyProvider> storageKeyProvider) {
    return new StorageBackendFactory(storageManagerProvider, storageKeyProvider);
  }

  public static DownloadSettingsStorage provideStorageBackend(StorageManager storageManager,
      StorageKeyProvider storageKeyProvider) {
    // A null DownloadSettingsStorage from provideStorageA raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(StorageModule.INSTANCE.provideStorageA(storageManager, storageKeyProvider));
  }
}
