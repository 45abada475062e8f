/*
 * Supplies DownloadStore by passing the StorageManager from its provider to
 * RepositoryModule.provideStorageAdapter. Each get() repeats that call, and the non-null check
 * rejects a null result with NullPointerException.
 */
package app.di.factories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import storage.downloads.DownloadStore;
import storage.prefs2.StorageManager;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DownloadStoreFactory implements Factory<DownloadStore> {
  private final Provider<StorageManager> storageManagerProvider;

  public DownloadStoreFactory(Provider<StorageManager> storageManagerProvider) {
    this.storageManagerProvider = storageManagerProvider;
  }

  @Override
  public DownloadStore get() {
    // The StorageManager is fetched anew on every call, so its own binding's scope decides whether
    // the same manager is shared.
    return provideDownloadStore(storageManagerProvider.get());
  }

  public static DownloadStoreFactory create(Provider<StorageManager> storageManagerProvider) {
    return new DownloadStoreFactory(storageManagerProvider);
  }

  public static DownloadStore provideDownloadStore(StorageManager storageManager) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideStorageAdapter(storageManager));
  }
}
