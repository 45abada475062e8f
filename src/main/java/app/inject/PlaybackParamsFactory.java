/*
 * Supplies the CastMediaStatusHolder from CastModule's provideCastMediaStatusTracker with no
 * inputs, so one shared factory instance is enough for every caller.
 */
package app.inject;

import app.playback.cast.CastMediaStatusHolder;

@dagger.internal.ScopeMetadata("javax.inject.Singleton")
@dagger.internal.QualifierMetadata
@dagger.internal.DaggerGenerated
public final class PlaybackParamsFactory implements dagger.internal.Factory<CastMediaStatusHolder> {
  @Override
  public CastMediaStatusHolder get() {
    return provide();
  }

  public static PlaybackParamsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CastMediaStatusHolder provide() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(CastModule.INSTANCE.provideCastMediaStatusTracker());
  }

  /**
   * Created lazily and once, on the first create() call, through JVM class initialization.
   */
  private static final class InstanceHolder {
    private static final PlaybackParamsFactory INSTANCE = new PlaybackParamsFactory();
  }
}
