/*
 * Supplies an AudioSettingsStorage made by StorageModule.provideStorageB from a StorageManager and
 * a StorageKeyProvider. get() resolves both inputs from their providers and delegates to the
 * static provideLocalStorage, which can also be called directly with ready instances.
 */
package app.di3;

import storage.prefs.StorageKeyProvider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import storage.prefs2.StorageManager;
import javax.inject.Provider;
import app.preferences.AudioSettingsStorage;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LocalStorageFactory implements Factory<AudioSettingsStorage> {
  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<StorageKeyProvider> storageKeyProvider;

  public LocalStorageFactory(Provider<StorageManager> storageManagerProvider,
      Provider<StorageKeyProvider> storageKeyProvider) {
    this.storageManagerProvider = storageManagerProvider;
    this.storageKeyProvider = storageKeyProvider;
  }

  @Override
  public AudioSettingsStorage get() {
    // The providers are queried on each call, StorageManager first, and no result is kept between
    // calls.
    return provideLocalStorage(storageManagerProvider.get(), storageKeyProvider.get());
  }

  public static LocalStorageFactory create(Provider<StorageManager> storageManagerProvider,
      Provider<StorageKeyProvider> storageKeyProvider) {
    return new LocalStorageFactory(storageManagerProvider, storageKeyProvider);
  }

  public static AudioSettingsStorage provideLocalStorage(StorageManager storageManager,
      StorageKeyProvider storageKeyProvider) {
    // If provideStorageB returns null, checkNotNullFromProvides throws a NullPointerException
    // rather than letting null reach injection sites.
    return Preconditions.checkNotNullFromProvides(StorageModule.INSTANCE.provideStorageB(storageManager, storageKeyProvider));
  }
}
