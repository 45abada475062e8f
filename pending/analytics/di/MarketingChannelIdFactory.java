package analytics.di;

import jr.p_2;
import jr.r_2;
import jr.s_2;

/**
 * Has no dependencies, so create() always returns the one instance held by InstanceHolder.
 */
@jr.e_2
@r_2("net.bravatec.analytics.di.qualifier.MarketingNotificationChannelId")
@s_2("javax.inject.Singleton")
public final class MarketingChannelIdFactory implements jr.h_2<String> {
  @Override
  public String get() {
    return newInstance();
  }

  public static MarketingChannelIdFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String newInstance() {
    return p_2.f(AnalyticsModule.INSTANCE.provideDefaultChannel());
  }

  /**
   * JVM class initialization creates the instance once, on first use, even across threads.
   */
  private static final class InstanceHolder {
    private static final MarketingChannelIdFactory INSTANCE = new MarketingChannelIdFactory();
  }
}
