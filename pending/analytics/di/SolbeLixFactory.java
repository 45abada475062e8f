package analytics.di;

import solbelix.SolbeLixConfigs;

import jr.p_2;
import jr.r_2;
import jr.s_2;

import net.bravatec.analytics.solbeLix.SolbeLixWrapper;

/**
 * Builds the SolbeLixWrapper from SolbeLixConfigs, reading the configs provider on
 * each get().
 */
@jr.e_2
@r_2
@s_2("javax.inject.Singleton")
public final class SolbeLixFactory implements jr.h_2<SolbeLixWrapper> {
  private final mt.c_2<SolbeLixConfigs> configsProvider;

  public SolbeLixFactory(mt.c_2<SolbeLixConfigs> configsProvider) {
    this.configsProvider = configsProvider;
  }

  @Override
  public SolbeLixWrapper get() {
    return newInstance(configsProvider.get());
  }

  public static SolbeLixFactory create(
      mt.c_2<SolbeLixConfigs> configsProvider) {
    return new SolbeLixFactory(configsProvider);
  }

  public static SolbeLixWrapper newInstance(SolbeLixConfigs configs) {
    return p_2.f(AnalyticsModule.INSTANCE.provideSolbeLix(configs));
  }
}
