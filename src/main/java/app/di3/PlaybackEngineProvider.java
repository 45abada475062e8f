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
@s_2("javax.inject.Singleton")
@r_2
@e_2
public final class PlaybackEngineProvider implements h_2<ReleaseTree> {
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

  private static final class InstanceHolder {
    private static final PlaybackEngineProvider INSTANCE = new PlaybackEngineProvider();
  }
}
