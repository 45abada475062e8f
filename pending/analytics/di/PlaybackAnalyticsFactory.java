package analytics.di;

import jr.p_2;
import jr.r_2;
import jr.s_2;

import app.playback8.MetadataProvider;
import app.playback.PlaybackAnalyticsTracker;

/**
 * Builds the PlaybackAnalyticsTracker from a MetadataProvider. The field holds metadata, not
 * tracker instances.
 */
@jr.e_2
@r_2
@s_2("javax.inject.Singleton")
public final class PlaybackAnalyticsFactory implements jr.h_2<PlaybackAnalyticsTracker> {
  private final mt.c_2<MetadataProvider> playbackAnalyticsMetadataProvider;

  public PlaybackAnalyticsFactory(mt.c_2<MetadataProvider> playbackAnalyticsMetadataProvider) {
    this.playbackAnalyticsMetadataProvider = playbackAnalyticsMetadataProvider;
  }

  @Override
  public PlaybackAnalyticsTracker get() {
    // The metadata provider is read again on every call.
    return newInstance(playbackAnalyticsMetadataProvider.get());
  }

  public static PlaybackAnalyticsFactory create(
      mt.c_2<MetadataProvider> playbackAnalyticsMetadataProvider) {
    return new PlaybackAnalyticsFactory(playbackAnalyticsMetadataProvider);
  }

  public static PlaybackAnalyticsTracker newInstance(
      MetadataProvider playbackAnalyticsMetadataProvider) {
    return p_2.f(AnalyticsModule.INSTANCE.providePlaybackMetadata(playbackAnalyticsMetadataProvider));
  }
}
