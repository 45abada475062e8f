package app.di3;

import storage.prefs.StorageKeyProvider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import storage.prefs2.StorageManager;
import javax.inject.Provider;
import app.preferences.UserPreferences;

/**
 * Builds UserPreferences via StorageModule.provideStorageD. PlaybackControllerFactory in this
 * package takes UserPreferences as its first input.
 */
@s_2("javax.inject.Singleton")
@r_2
@e_2
public final class UserStorageFactory implements h_2<UserPreferences> {
  private final c_2<StorageManager> storageManagerProvider;

  private final c_2<StorageKeyProvider> storageKeyProvider;

  public UserStorageFactory(c_2<StorageManager> storageManagerProvider,
      c_2<StorageKeyProvider> storageKeyProvider) {
    this.storageManagerProvider = storageManagerProvider;
    this.storageKeyProvider = storageKeyProvider;
  }

  @Override
  public UserPreferences get() {
    // Each call resolves both providers and calls the module again.
    return provideUserStorage(storageManagerProvider.get(), storageKeyProvider.get());
  }

  public static UserStorageFactory create(c_2<StorageManager> storageManagerProvider,
      c_2<StorageKeyProvider> storageKeyProvider) {
    return new UserStorageFactory(storageManagerProvider, storageKeyProvider);
  }

  public static UserPreferences provideUserStorage(StorageManager storageManager,
      StorageKeyProvider storageKeyProvider) {
    return Preconditions.checkNotNullFromProvides(StorageModule.INSTANCE.provideStorageD(storageManager, storageKeyProvider));
  }
}
