/*
 * Supplies a LogcatTree from a module method that takes no inputs. The shared factory comes from
 * the nested holder, and each get() reaches the module through the static provide method, which
 * rejects null.
 */
package app.di3;

import app.logging.LogcatTree;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies a LogcatTree built by ServicesModule.provideSettingsStore(). It has no inputs, so one
 * factory instance is shared.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PlaybackServiceFactory implements Factory<LogcatTree> {
  @Override
  public LogcatTree get() {
    return providePlaybackService();
  }

  public static PlaybackServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static, so it can be called without a factory. A null from the module throws
   * NullPointerException, and since nothing is cached here, repeated calls ask the module each
   * time.
   */
  public static LogcatTree providePlaybackService() {
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideSettingsStore());
  }

  private static final class InstanceHolder {
    private static final PlaybackServiceFactory INSTANCE = new PlaybackServiceFactory();
  }
}
