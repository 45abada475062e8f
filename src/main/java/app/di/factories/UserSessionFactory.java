/*
 * Supplies AesRawKeyProvider by handing UserPreferences from its provider to
 * ServicesModule.INSTANCE.provideAesRawKeyProvider, and a null result throws. No instance is kept
 * here; the singleton scope depends on the enclosing component.
 */
package app.di.factories;

import app.core.AesRawKeyProvider;
import app.preferences.UserPreferences;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserSessionFactory implements Factory<AesRawKeyProvider> {
  private final Provider<UserPreferences> userStorageProvider;

  public UserSessionFactory(Provider<UserPreferences> userStorageProvider) {
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public AesRawKeyProvider get() {
    // UserPreferences is resolved on each call, just before the module runs, and never at
    // construction.
    return provideUserSession(userStorageProvider.get());
  }

  public static UserSessionFactory create(Provider<UserPreferences> userStorageProvider) {
    return new UserSessionFactory(userStorageProvider);
  }

  /**
   * Static form for a caller already holding UserPreferences.
   */
  public static AesRawKeyProvider provideUserSession(UserPreferences userStorage) {
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideAesRawKeyProvider(userStorage));
  }
}
