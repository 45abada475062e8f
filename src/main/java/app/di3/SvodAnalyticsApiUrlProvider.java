package app.di3;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies ConfigModule.getSvodReportingUrl() through p_2.f. The single instance below is shared
 * because nothing here holds state.
 */
@s_2("javax.inject.Singleton")
@r_2("net.bravatec.analytics.di.qualifier.SvodAnalyticsApiUrl")
@e_2
public final class SvodAnalyticsApiUrlProvider implements h_2<String> {
  @Override
  public String get() {
    return provideSvodAnalyticsApiUrl();
  }

  public static SvodAnalyticsApiUrlProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideSvodAnalyticsApiUrl() {
    return Preconditions.checkNotNullFromProvides(ConfigModule.INSTANCE.getSvodReportingUrl());
  }

  private static final class InstanceHolder {
    private static final SvodAnalyticsApiUrlProvider INSTANCE = new SvodAnalyticsApiUrlProvider();
  }
}
