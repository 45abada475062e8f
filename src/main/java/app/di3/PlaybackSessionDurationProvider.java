/*
 * Provides the Integer qualified as PlaybackSessionDurationMs from
 * ConfigModule.getSessionTimeoutMillis, with no dependencies and one shared factory.
 */
package app.di3;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.analytics.di.qualifier.PlaybackSessionDurationMs")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PlaybackSessionDurationProvider implements Factory<Integer> {
  @Override
  public Integer get() {
    // The int from the static method is autoboxed to Integer here.
    return providePlaybackSessionDurationMs();
  }

  public static PlaybackSessionDurationProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static int providePlaybackSessionDurationMs() {
    // Returned as is with no range check, so zero or a negative value reaches consumers unchanged.
    return ConfigModule.INSTANCE.getSessionTimeoutMillis();
  }

  private static final class InstanceHolder {
    private static final PlaybackSessionDurationProvider INSTANCE = new PlaybackSessionDurationProvider();
  }
}
