/*
 * Provides the Boolean qualified as ConcurrencyPlaybackEnabled, read from
 * ConfigModule.isOfflineModeAllowed, with no dependencies and one shared factory instance.
 */
package app.di3;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.daltenix.di.ConcurrencyPlaybackEnabled")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConcurrencyPlaybackEnabledProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result is autoboxed to Boolean to satisfy Factory<Boolean>.
    return providePlaybackEnabled();
  }

  public static ConcurrencyPlaybackEnabledProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean providePlaybackEnabled() {
    // No null check is needed because the module returns a primitive boolean.
    return ConfigModule.INSTANCE.isOfflineModeAllowed();
  }

  private static final class InstanceHolder {
    private static final ConcurrencyPlaybackEnabledProvider INSTANCE = new ConcurrencyPlaybackEnabledProvider();
  }
}
