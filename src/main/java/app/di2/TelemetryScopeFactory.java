/*
 * Supplies the qualified CoroutineScope by calling ProcessorScopeModule's provideProcessorScope, a
 * module that PlaybackTrackerModule includes in the singleton component. With no inputs, create()
 * hands out one shared factory held in a lazily initialized nested class. get() still asks the
 * module on each call and throws NullPointerException on null.
 */
package app.di2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.playbacktracker.di.TelemetryCoroutineScope")
@DaggerGenerated
public final class TelemetryScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return provideTelemetryScope();
  }

  public static TelemetryScopeFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static CoroutineScope provideTelemetryScope() {
    return Preconditions.checkNotNullFromProvides(ProcessorScopeModule.INSTANCE.provideProcessorScope());
  }

  private static final class SingletonHolder {
    private static final TelemetryScopeFactory INSTANCE = new TelemetryScopeFactory();
  }
}
