/*
 * Lets the graph obtain UserPreferences from a StorageManager and a StorageKeyProvider. The
 * constructor or create() stores both providers, and get() resolves them and passes them to the
 * static provide method, which calls the module and rejects a null result.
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
import app.preferences.UserPreferences;

/**
 * Builds UserPreferences via StorageModule.provideStorageD. PlaybackControllerFactory in this
 * package takes UserPreferences as its first input.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserStorageFactory implements Factory<UserPreferences> {
  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<StorageKeyProvider> storageKeyProvider;

  /**
   * Stores the providers without calling them, so neither dependency is built when the factory is.
   */
  public UserStorageFactory(Provider<StorageManager> storageManagerProvider,
      Provider<StorageKeyProvider> storageKeyProvider) {
    this.storageManagerProvider = storageManagerProvider;
    this.storageKeyProvider = storageKeyProvider;
  }

  @Override
  public UserPreferences get() {
    // Each call resolves both providers and calls the module again.
    return provideUserStorage(storageManagerProvider.get(), storageKeyProvider.get());
  }

  /**
   * Returns a new factory on every call, with parameters in the constructor's order.
   */
  public static UserStorageFactory create(Provider<StorageManager> storageManagerProvider,
      Provider<StorageKeyProvider> storageKeyProvider) {
    return new UserStorageFactory(storageManagerProvider, storageKeyProvider);
  }

  /**
   * Callable directly with already-resolved values; a null result from the module becomes a
   * NullPointerException here.
   */
  public static UserPreferences provideUserStorage(StorageManager storageManager,
      StorageKeyProvider storageKeyProvider) {
    return Preconditions.checkNotNullFromProvides(StorageModule.INSTANCE.provideStorageD(storageManager, storageKeyProvider));
  }
}
