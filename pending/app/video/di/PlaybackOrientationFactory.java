/*
 * Supplies a MediaItemComparator from PlaybackTrackingModule.provideLifecycleHandler. With no
 * inputs, one shared factory instance serves every caller.
 */
package app.video.di;

import app.orientation.MediaItemComparator;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is metadata. This class holds no result, so whether get() yields the same
 * comparator each time depends on the module.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PlaybackOrientationFactory implements Factory<MediaItemComparator> {
  @Override
  public MediaItemComparator get() {
    return providePlaybackOrientation();
  }

  /**
   * The same lazily created instance is returned on every call. get() still reaches the module
   * each time.
   */
  public static PlaybackOrientationFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MediaItemComparator providePlaybackOrientation() {
    // A null result from the module raises an exception here.
    return Preconditions.checkNotNullFromProvides(PlaybackTrackingModule.INSTANCE.provideLifecycleHandler());
  }

  private static final class InstanceHolder {
    private static final PlaybackOrientationFactory INSTANCE = new PlaybackOrientationFactory();
  }
}
