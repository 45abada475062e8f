package fullscreenplayer;

import app.playback.core.PlayerControl;

import app.playback.media.MediaItemConverter;

import app.playback.state2.PlaybackStateManager;

import app.share.ShareService;

import cq.g_2;

import jr.e_2;
import jr.j_2;
import jr.r_2;

import mt.c_2;

import n5.a_2;

import subscription.provider.SubscriptionProvider;

@e_2
@r_2
public final class FullScreenPlayerFragmentMembersInjector implements g_2<FullPlayerFragment> {
  private final c_2<FullScreenPlayerViewModelFactory> viewModelFactoryProvider;

  private final c_2<PlayerControl> playbackManagerProvider;

  private final c_2<FullScreenPlayerNavigator> navigatorProvider;

  private final c_2<SubscriptionProvider> subscriptionProvider;

  private final c_2<PlaybackStateManager> playbackStateManagerProvider;

  private final c_2<ShareService> shareServiceProvider;

  private final c_2<MediaItemConverter> mediaItemConverterProvider;

  private final c_2<a_2> mediaRouteDialogFactoryProvider;

  /**
   * Providers are only stored here; nothing is resolved until injectMembers runs.
   */
  public FullScreenPlayerFragmentMembersInjector(
      c_2<FullScreenPlayerViewModelFactory> viewModelFactoryProvider,
      c_2<PlayerControl> playbackManagerProvider,
      c_2<FullScreenPlayerNavigator> navigatorProvider,
      c_2<SubscriptionProvider> subscriptionProvider,
      c_2<PlaybackStateManager> playbackStateManagerProvider,
      c_2<ShareService> shareServiceProvider,
      c_2<MediaItemConverter> mediaItemConverterProvider,
      c_2<a_2> mediaRouteDialogFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.playbackManagerProvider = playbackManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.playbackStateManagerProvider = playbackStateManagerProvider;
    this.shareServiceProvider = shareServiceProvider;
    this.mediaItemConverterProvider = mediaItemConverterProvider;
    this.mediaRouteDialogFactoryProvider = mediaRouteDialogFactoryProvider;
  }

  /**
   * Each call returns a new injector over the same providers.
   */
  public static g_2<FullPlayerFragment> create(
      c_2<FullScreenPlayerViewModelFactory> viewModelFactoryProvider,
      c_2<PlayerControl> playbackManagerProvider,
      c_2<FullScreenPlayerNavigator> navigatorProvider,
      c_2<SubscriptionProvider> subscriptionProvider,
      c_2<PlaybackStateManager> playbackStateManagerProvider,
      c_2<ShareService> shareServiceProvider,
      c_2<MediaItemConverter> mediaItemConverterProvider,
      c_2<a_2> mediaRouteDialogFactoryProvider) {
    return new FullScreenPlayerFragmentMembersInjector(viewModelFactoryProvider, playbackManagerProvider, navigatorProvider, subscriptionProvider, playbackStateManagerProvider, shareServiceProvider, mediaItemConverterProvider, mediaRouteDialogFactoryProvider);
  }

  /**
   * The static setters let a single field be set without building this injector.
   */
  @j_2("net.bravatec.livephish.ui.player.full.FullScreenPlayerFragment.mediaItemConverter")
  public static void injectMediaItemConverter(FullPlayerFragment instance,
      MediaItemConverter mediaItemConverter) {
    instance.mediaItemConverter = mediaItemConverter;
  }

  @j_2("net.bravatec.livephish.ui.player.full.FullScreenPlayerFragment.mediaRouteDialogFactory")
  public static void injectMediaRouteDialogFactory(FullPlayerFragment instance,
      a_2 mediaRouteDialogFactory) {
    instance.mediaRouteDialogFactory = mediaRouteDialogFactory;
  }

  @j_2("net.bravatec.livephish.ui.player.full.FullScreenPlayerFragment.navigator")
  public static void injectNavigator(FullPlayerFragment instance,
      FullScreenPlayerNavigator navigator) {
    instance.navigator = navigator;
  }

  @j_2("net.bravatec.livephish.ui.player.full.FullScreenPlayerFragment.playbackManager")
  public static void injectPlaybackManager(FullPlayerFragment instance,
      PlayerControl playbackManager) {
    instance.playbackManager = playbackManager;
  }

  @j_2("net.bravatec.livephish.ui.player.full.FullScreenPlayerFragment.playbackStateManager")
  public static void injectPlaybackStateManager(FullPlayerFragment instance,
      PlaybackStateManager playbackStateManager) {
    instance.playbackStateManager = playbackStateManager;
  }

  @j_2("net.bravatec.livephish.ui.player.full.FullScreenPlayerFragment.shareService")
  public static void injectShareService(FullPlayerFragment instance, ShareService shareService) {
    instance.shareService = shareService;
  }

  @j_2("net.bravatec.livephish.ui.player.full.FullScreenPlayerFragment.subscriptionProvider")
  public static void injectSubscriptionProvider(FullPlayerFragment instance,
      SubscriptionProvider subscriptionProvider) {
    instance.subscriptionProvider = subscriptionProvider;
  }

  @j_2("net.bravatec.livephish.ui.player.full.FullScreenPlayerFragment.viewModelFactory")
  public static void injectViewModelFactory(FullPlayerFragment instance,
      FullScreenPlayerViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(FullPlayerFragment instance) {
    // Order follows the constructor parameters, and each provider is asked once per call. If a
    // get() throws, the earlier fields stay set and the later ones are left untouched.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPlaybackManager(instance, playbackManagerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectSubscriptionProvider(instance, subscriptionProvider.get());
    injectPlaybackStateManager(instance, playbackStateManagerProvider.get());
    injectShareService(instance, shareServiceProvider.get());
    injectMediaItemConverter(instance, mediaItemConverterProvider.get());
    injectMediaRouteDialogFactory(instance, mediaRouteDialogFactoryProvider.get());
  }
}
