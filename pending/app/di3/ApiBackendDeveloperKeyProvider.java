package app.di3;

import jr.e_2;
import jr.h_2;
import jr.p_2;
import jr.r_2;
import jr.s_2;

/**
 * Supplies ConfigModule.getDeveloperKey() through p_2.f. The factory has no state, so create()
 * always returns the same lazily built instance.
 */
@s_2("javax.inject.Singleton")
@r_2("net.bravatec.api.di.qualifier.ApiBackendDeveloperKey")
@e_2
public final class ApiBackendDeveloperKeyProvider implements h_2<String> {
  @Override
  public String get() {
    return provideApiBackendDeveloperKey();
  }

  public static ApiBackendDeveloperKeyProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideApiBackendDeveloperKey() {
    return p_2.f(ConfigModule.INSTANCE.getDeveloperKey());
  }

  private static final class InstanceHolder {
    private static final ApiBackendDeveloperKeyProvider INSTANCE = new ApiBackendDeveloperKeyProvider();
  }
}
