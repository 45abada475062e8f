/*
 * Supplies DeviceIdProvider by passing the UserPreferences binding to
 * ServicesModule.provideUserSettings and returning the checked result.
 */
package app.di.factories;

import app.core.DeviceIdProvider;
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
public final class UserPrefsFactory implements Factory<DeviceIdProvider> {
  private final Provider<UserPreferences> userStorageProvider;

  public UserPrefsFactory(Provider<UserPreferences> userStorageProvider) {
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public DeviceIdProvider get() {
    // UserPreferences is fetched on every call. UserSettingsFactory feeds the same type into a
    // different module method to produce TextProvider.
    return provideUserPrefs(userStorageProvider.get());
  }

  public static UserPrefsFactory create(Provider<UserPreferences> userStorageProvider) {
    return new UserPrefsFactory(userStorageProvider);
  }

  public static DeviceIdProvider provideUserPrefs(UserPreferences userStorage) {
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideUserSettings(userStorage));
  }
}
