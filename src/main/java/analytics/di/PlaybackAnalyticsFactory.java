/*
 * Dagger factory with no qualifier. Each get() reads a MetadataProvider and passes it through
 * newInstance to AnalyticsModule.providePlaybackMetadata, which turns a null result into
 * NullPointerException.
 */
package analytics.di;

import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.playback8.MetadataProvider;

/**
 * Builds the app.playback8.PlaybackAnalyticsFactory from a MetadataProvider. The field holds metadata, not
 * tracker instances.
 */
@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class PlaybackAnalyticsFactory implements dagger.internal.Factory<app.playback8.PlaybackAnalyticsFactory> {
  private final javax.inject.Provider<MetadataProvider> playbackAnalyticsMetadataProvider;

  public PlaybackAnalyticsFactory(javax.inject.Provider<MetadataProvider> playbackAnalyticsMetadataProvider) {
    this.playbackAnalyticsMetadataProvider = playbackAnalyticsMetadataProvider;
  }

  @Override
  public app.playback8.PlaybackAnalyticsFactory get() {
    return newInstance(playbackAnalyticsMetadataProvider.get());
  }

  public static PlaybackAnalyticsFactory create(
      javax.inject.Provider<MetadataProvider> playbackAnalyticsMetadataProvider) {
    return new PlaybackAnalyticsFactory(playbackAnalyticsMetadataProvider);
  }

  /**
   * The return type is fully qualified because inside this class the simple name
   * PlaybackAnalyticsFactory refers to this factory, not to the app.playback8 type it builds.
   */
  public static app.playback8.PlaybackAnalyticsFactory newInstance(
      MetadataProvider playbackAnalyticsMetadataProvider) {
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.providePlaybackMetadata(playbackAnalyticsMetadataProvider));
  }
}
