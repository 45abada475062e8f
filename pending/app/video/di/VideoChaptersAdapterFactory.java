/*
 * Dagger factory that yields a VideoChaptersAdapter from PlaybackTrackingModule.INSTANCE. get
 * delegates to the static provider, and create returns one factory instance.
 */
package app.video.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import player.video.VideoChaptersAdapter;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class VideoChaptersAdapterFactory implements Factory<VideoChaptersAdapter> {
  @Override
  public VideoChaptersAdapter get() {
    // No caching here; each call goes back to the module.
    return provideVideoChaptersAdapter();
  }

  public static VideoChaptersAdapterFactory create() {
    // The holder class is initialized lazily on first access, so one factory exists per class
    // loader.
    return InstanceHolder.INSTANCE;
  }

  public static VideoChaptersAdapter provideVideoChaptersAdapter() {
    // Throws if the module supplies null, so no null reaches callers.
    return Preconditions.checkNotNullFromProvides(PlaybackTrackingModule.INSTANCE.provideVideoChaptersAdapter());
  }

  private static final class InstanceHolder {
    private static final VideoChaptersAdapterFactory INSTANCE = new VideoChaptersAdapterFactory();
  }
}
