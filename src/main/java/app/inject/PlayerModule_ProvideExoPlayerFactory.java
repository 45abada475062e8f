/*
 * Builds the service-scoped ExoPlayer from seven parts: the application Context, renderers
 * factory, media source factory, track selector, load control, audio attributes and analytics
 * collector. get() resolves each part through its provider in parameter order and passes them to
 * PlayerModule.provideExoPlayer. Sibling factories in this package produce the LoadControl,
 * AudioAttributes and AnalyticsCollector types consumed here. The factory caches nothing, so each
 * get() call runs the module method again.
 */
package app.inject;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.MediaSource;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class PlayerModule_ProvideExoPlayerFactory implements Factory<ExoPlayer> {
  private final Provider<Context> contextProvider;

  private final Provider<RenderersFactory> renderersProvider;

  private final Provider<MediaSource.Factory> mediaSourceProvider;

  /**
   * Typed with the fully qualified TrackSelector. Despite its name, this provider supplies the
   * track selector passed to the module.
   */
  private final Provider<com.google.android.exoplayer2.trackselection.TrackSelector> listenerSourceProvider;

  private final Provider<LoadControl> loadControlProvider;

  private final Provider<AudioAttributes> audioAttributesProvider;

  /**
   * Supplies the AnalyticsCollector, which the module method receives as playbackEvents.
   */
  private final Provider<AnalyticsCollector> playbackEventsProvider;

  public PlayerModule_ProvideExoPlayerFactory(Provider<Context> contextProvider,
      Provider<RenderersFactory> renderersProvider, Provider<MediaSource.Factory> mediaSourceProvider,
      Provider<com.google.android.exoplayer2.trackselection.TrackSelector> listenerSourceProvider, Provider<LoadControl> loadControlProvider,
      Provider<AudioAttributes> audioAttributesProvider,
      Provider<AnalyticsCollector> playbackEventsProvider) {
    this.contextProvider = contextProvider;
    this.renderersProvider = renderersProvider;
    this.mediaSourceProvider = mediaSourceProvider;
    this.listenerSourceProvider = listenerSourceProvider;
    this.loadControlProvider = loadControlProvider;
    this.audioAttributesProvider = audioAttributesProvider;
    this.playbackEventsProvider = playbackEventsProvider;
  }

  @Override
  public ExoPlayer get() {
    // Arguments are evaluated left to right, so the Context is resolved first and the analytics
    // collector last. A failure in any provider stops the call before the player is built.
    return newInstance(contextProvider.get(), renderersProvider.get(), mediaSourceProvider.get(), listenerSourceProvider.get(), loadControlProvider.get(), audioAttributesProvider.get(), playbackEventsProvider.get());
  }

  public static PlayerModule_ProvideExoPlayerFactory create(Provider<Context> contextProvider,
      Provider<RenderersFactory> renderersProvider, Provider<MediaSource.Factory> mediaSourceProvider,
      Provider<com.google.android.exoplayer2.trackselection.TrackSelector> listenerSourceProvider, Provider<LoadControl> loadControlProvider,
      Provider<AudioAttributes> audioAttributesProvider,
      Provider<AnalyticsCollector> playbackEventsProvider) {
    // Only passes the seven providers to the constructor in the order it declares them.
    return new PlayerModule_ProvideExoPlayerFactory(contextProvider, renderersProvider, mediaSourceProvider, listenerSourceProvider, loadControlProvider, audioAttributesProvider, playbackEventsProvider);
  }

  public static ExoPlayer newInstance(Context context, RenderersFactory renderersFactory,
      MediaSource.Factory mediaSourceFactory, com.google.android.exoplayer2.trackselection.TrackSelector listenerSource, LoadControl loadControl,
      AudioAttributes audioAttributes, AnalyticsCollector playbackEvents) {
    // checkNotNullFromProvides throws if provideExoPlayer returns null, so the player binding is
    // never null.
    return Preconditions.checkNotNullFromProvides(PlayerModule.INSTANCE.provideExoPlayer(context, renderersFactory, mediaSourceFactory, listenerSource, loadControl, audioAttributes, playbackEvents));
  }
}
