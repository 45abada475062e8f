/*
 * Binds StorageKeyProvider as a singleton-scoped dependency derived from a StorageManager: get()
 * resolves the manager and passes it to StorageModule.provideStorageKeyProvider. No qualifier
 * applies, so this is the unqualified StorageKeyProvider binding.
 */
package app.di3;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import storage.prefs2.StorageManager;
import storage.prefs.StorageKeyProvider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StorageProvider implements Factory<StorageKeyProvider> {
  private final Provider<StorageManager> storageManagerProvider;

  public StorageProvider(Provider<StorageManager> storageManagerProvider) {
    this.storageManagerProvider = storageManagerProvider;
  }

  @Override
  public StorageKeyProvider get() {
    return provideStorage(storageManagerProvider.get());
  }

  public static StorageProvider create(Provider<StorageManager> storageManagerProvider) {
    return new StorageProvider(storageManagerProvider);
  }

  public static StorageKeyProvider provideStorage(StorageManager storageManager) {
    // Rejects a null key provider with NullPointerException; since the factory caches nothing,
    // each get() resolves the StorageManager and calls the module anew.
    return Preconditions.checkNotNullFromProvides(StorageModule.INSTANCE.provideStorageKeyProvider(storageManager));
  }
}
