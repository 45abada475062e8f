/*
 * Dagger factory with no qualifiers. It hands SolbeLixConfigs to AnalyticsModule.provideSolbeLix
 * and returns the SolbeLixWrapper that comes back.
 */
package analytics.di;

import solbelix.SolbeLixConfigs;

import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import net.bravatec.analytics.solbeLix.SolbeLixWrapper;

/**
 * Builds the SolbeLixWrapper from SolbeLixConfigs, reading the configs provider on
 * each get().
 */
@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class SolbeLixFactory implements dagger.internal.Factory<SolbeLixWrapper> {
  private final javax.inject.Provider<SolbeLixConfigs> configsProvider;

  public SolbeLixFactory(javax.inject.Provider<SolbeLixConfigs> configsProvider) {
    this.configsProvider = configsProvider;
  }

  @Override
  public SolbeLixWrapper get() {
    return newInstance(configsProvider.get());
  }

  public static SolbeLixFactory create(
      javax.inject.Provider<SolbeLixConfigs> configsProvider) {
    return new SolbeLixFactory(configsProvider);
  }

  /**
   * Static path for callers that already hold the configs. Like get(), it throws
   * NullPointerException if provideSolbeLix returns null.
   */
  public static SolbeLixWrapper newInstance(SolbeLixConfigs configs) {
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideSolbeLix(configs));
  }
}
