/*
 * Supplies the String bound under the developer-key qualifier from ConfigModule.getDeveloperKey();
 * get() forwards to the static provideApiBackendDeveloperKey, which reads the key on every call
 * and keeps no copy.
 */
package app.di3;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies ConfigModule.getDeveloperKey() through Preconditions.f. The factory has no state, so create()
 * always returns the same lazily built instance.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.api.di.qualifier.ApiBackendDeveloperKey")
@DaggerGenerated
public final class ApiBackendDeveloperKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return provideApiBackendDeveloperKey();
  }

  public static ApiBackendDeveloperKeyProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideApiBackendDeveloperKey() {
    // checkNotNullFromProvides throws a NullPointerException when getDeveloperKey() yields null,
    // so injected keys are never null.
    return Preconditions.checkNotNullFromProvides(ConfigModule.INSTANCE.getDeveloperKey());
  }

  private static final class InstanceHolder {
    private static final ApiBackendDeveloperKeyProvider INSTANCE = new ApiBackendDeveloperKeyProvider();
  }
}
