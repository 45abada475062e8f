package app.di3;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The client ID is ConfigModule.getAppKey(), passed through p_2.f. This stateless factory is
 * shared through the holder below.
 */
@s_2("javax.inject.Singleton")
@r_2("net.bravatec.api.di.qualifier.ApiBackendClientId")
@e_2
public final class ApiBackendClientIdProvider implements h_2<String> {
  @Override
  public String get() {
    return provideApiBackendClientId();
  }

  public static ApiBackendClientIdProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideApiBackendClientId() {
    return Preconditions.checkNotNullFromProvides(ConfigModule.INSTANCE.getAppKey());
  }

  private static final class InstanceHolder {
    private static final ApiBackendClientIdProvider INSTANCE = new ApiBackendClientIdProvider();
  }
}
