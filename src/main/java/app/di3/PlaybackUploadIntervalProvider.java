/*
 * Provides the Integer qualified as PlaybackTrackerUploadIntervalMinutes from
 * ConfigModule.getPlaybackUploadIntervalMinutes, through one shared factory with no dependencies.
 */
package app.di3;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.playbacktracker.di.PlaybackTrackerUploadIntervalMinutes")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PlaybackUploadIntervalProvider implements Factory<Integer> {
  @Override
  public Integer get() {
    // Autoboxes the int result to satisfy Factory<Integer>.
    return providePlaybackTrackerUploadIntervalMinutes();
  }

  public static PlaybackUploadIntervalProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static int providePlaybackTrackerUploadIntervalMinutes() {
    // No validation: the module's int, including zero or a negative value, is returned unchanged,
    // and as a primitive it cannot be null.
    return ConfigModule.INSTANCE.getPlaybackUploadIntervalMinutes();
  }

  private static final class InstanceHolder {
    private static final PlaybackUploadIntervalProvider INSTANCE = new PlaybackUploadIntervalProvider();
  }
}
