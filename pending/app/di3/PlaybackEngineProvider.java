/*
 * Supplies a ReleaseTree from a module method that takes no inputs. create() hands out one
 * holder-owned factory, and every get() calls the module again through the null-checked static
 * provide method.
 */
package app.di3;

import app.logging.ReleaseTree;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies a ReleaseTree built by ServicesModule.provideRetryPolicy(). The factory is stateless,
 * so create() returns one shared instance.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PlaybackEngineProvider implements Factory<ReleaseTree> {
  @Override
  public ReleaseTree get() {
    return providePlaybackEngine();
  }

  public static PlaybackEngineProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReleaseTree providePlaybackEngine() {
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideRetryPolicy());
  }

  /**
   * The nested holder class is first initialized on the first create() call. Class-initialization
   * rules then build the shared instance lazily and only once, even across threads.
   */
  private static final class InstanceHolder {
    private static final PlaybackEngineProvider INSTANCE = new PlaybackEngineProvider();
  }
}
