/*
 * Supplies the SVOD analytics reporting URL String, bound under its own qualifier. get() forwards
 * to the static provideSvodAnalyticsApiUrl, which reads the URL from ConfigModule each time and
 * keeps no copy.
 */
package app.di3;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies ConfigModule.getSvodReportingUrl() through Preconditions.f. The single instance below is shared
 * because nothing here holds state.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.analytics.di.qualifier.SvodAnalyticsApiUrl")
@DaggerGenerated
public final class SvodAnalyticsApiUrlProvider implements Factory<String> {
  @Override
  public String get() {
    return provideSvodAnalyticsApiUrl();
  }

  public static SvodAnalyticsApiUrlProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideSvodAnalyticsApiUrl() {
    // checkNotNullFromProvides throws a NullPointerException when the config returns null.
    return Preconditions.checkNotNullFromProvides(ConfigModule.INSTANCE.getSvodReportingUrl());
  }

  private static final class InstanceHolder {
    /**
     * Built once, the first time create() loads this holder class.
     */
    private static final SvodAnalyticsApiUrlProvider INSTANCE = new SvodAnalyticsApiUrlProvider();
  }
}
