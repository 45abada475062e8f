package app.inject;

import android.content.Context;

import com.google.android.exoplayer2.k_2;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import mb.l0_2;
import mb.z0_2;
import nb.n1_2;
import ob.f_2;
import xc.z_2;

/**
 * Scoped to the service component, and the Context is qualified as the application context.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class PlayerModule_ProvideExoPlayerFactory implements Factory<k_2> {
  private final Provider<Context> contextProvider;

  private final Provider<z0_2> renderersProvider;

  private final Provider<z_2> mediaSourceProvider;

  /**
   * Written with its package because another imported type has the same simple name.
   */
  private final Provider<rd.k_2> listenerSourceProvider;

  private final Provider<l0_2> loadControlProvider;

  private final Provider<f_2> audioAttributesProvider;

  private final Provider<n1_2> playbackEventsProvider;

  public PlayerModule_ProvideExoPlayerFactory(Provider<Context> contextProvider,
      Provider<z0_2> renderersProvider, Provider<z_2> mediaSourceProvider,
      Provider<rd.k_2> listenerSourceProvider, Provider<l0_2> loadControlProvider,
      Provider<f_2> audioAttributesProvider,
      Provider<n1_2> playbackEventsProvider) {
    this.contextProvider = contextProvider;
    this.renderersProvider = renderersProvider;
    this.mediaSourceProvider = mediaSourceProvider;
    this.listenerSourceProvider = listenerSourceProvider;
    this.loadControlProvider = loadControlProvider;
    this.audioAttributesProvider = audioAttributesProvider;
    this.playbackEventsProvider = playbackEventsProvider;
  }

  @Override
  public k_2 get() {
    // All seven providers are asked in parameter order on every call, from the context to the
    // playback events.
    return newInstance(contextProvider.get(), renderersProvider.get(), mediaSourceProvider.get(), listenerSourceProvider.get(), loadControlProvider.get(), audioAttributesProvider.get(), playbackEventsProvider.get());
  }

  /**
   * Same as the constructor. Nothing is resolved until get().
   */
  public static PlayerModule_ProvideExoPlayerFactory create(Provider<Context> contextProvider,
      Provider<z0_2> renderersProvider, Provider<z_2> mediaSourceProvider,
      Provider<rd.k_2> listenerSourceProvider, Provider<l0_2> loadControlProvider,
      Provider<f_2> audioAttributesProvider,
      Provider<n1_2> playbackEventsProvider) {
    return new PlayerModule_ProvideExoPlayerFactory(contextProvider, renderersProvider, mediaSourceProvider, listenerSourceProvider, loadControlProvider, audioAttributesProvider, playbackEventsProvider);
  }

  public static k_2 newInstance(Context context, z0_2 renderersFactory,
      z_2 mediaSourceFactory, rd.k_2 listenerSource, l0_2 loadControl,
      f_2 audioAttributes, n1_2 playbackEvents) {
    // Throws NullPointerException if provideExoPlayer returns null, so a player is always
    // returned.
    return Preconditions.checkNotNullFromProvides(PlayerModule.INSTANCE.provideExoPlayer(context, renderersFactory, mediaSourceFactory, listenerSource, loadControl, audioAttributes, playbackEvents));
  }
}
