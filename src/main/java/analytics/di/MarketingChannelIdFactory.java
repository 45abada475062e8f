/*
 * Dagger factory for a qualified String: the value of AnalyticsModule.provideDefaultChannel, which
 * needs no inputs.
 */
package analytics.di;

import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata("net.bravatec.analytics.di.qualifier.MarketingNotificationChannelId")
@ScopeMetadata("javax.inject.Singleton")
public final class MarketingChannelIdFactory implements dagger.internal.Factory<String> {
  @Override
  public String get() {
    return newInstance();
  }

  /**
   * With no dependencies there is nothing to hold per instance. create() therefore returns one
   * shared factory, kept in a holder class that the JVM initializes on first use.
   */
  public static MarketingChannelIdFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String newInstance() {
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideDefaultChannel());
  }

  private static final class InstanceHolder {
    private static final MarketingChannelIdFactory INSTANCE = new MarketingChannelIdFactory();
  }
}
