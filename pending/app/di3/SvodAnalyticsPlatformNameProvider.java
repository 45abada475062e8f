package app.di3;

import jr.e_2;
import jr.h_2;
import jr.p_2;
import jr.r_2;
import jr.s_2;

/**
 * The platform name is ConfigModule.getAppIdentifier(), not a fixed string. It goes through p_2.f
 * each time get() runs.
 */
@s_2("javax.inject.Singleton")
@r_2("net.bravatec.analytics.di.qualifier.SvodAnalyticsPlatformName")
@e_2
public final class SvodAnalyticsPlatformNameProvider implements h_2<String> {
  @Override
  public String get() {
    return provideSvodAnalyticsPlatformName();
  }

  public static SvodAnalyticsPlatformNameProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideSvodAnalyticsPlatformName() {
    return p_2.f(ConfigModule.INSTANCE.getAppIdentifier());
  }

  private static final class InstanceHolder {
    private static final SvodAnalyticsPlatformNameProvider INSTANCE = new SvodAnalyticsPlatformNameProvider();
  }
}
