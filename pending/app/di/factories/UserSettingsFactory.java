/*
 * Supplies TextProvider by handing the UserPreferences binding to
 * RepositoryModule.provideUserStorageBinding and returning the checked result.
 */
package app.di.factories;

import app.preferences.UserPreferences;
import core.TextProvider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserSettingsFactory implements Factory<TextProvider> {
  /**
   * UserPreferences is also an input to ApiClientFactory, BillingRepositoryFactory,
   * PlaybackCoordinatorFactory, SessionManagerFactory and UserPrefsFactory, so a change to that
   * binding reaches all of them.
   */
  private final Provider<UserPreferences> userStorageProvider;

  public UserSettingsFactory(Provider<UserPreferences> userStorageProvider) {
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public TextProvider get() {
    return provideUserSettings(userStorageProvider.get());
  }

  public static UserSettingsFactory create(Provider<UserPreferences> userStorageProvider) {
    return new UserSettingsFactory(userStorageProvider);
  }

  public static TextProvider provideUserSettings(UserPreferences userStorage) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideUserStorageBinding(userStorage));
  }
}
