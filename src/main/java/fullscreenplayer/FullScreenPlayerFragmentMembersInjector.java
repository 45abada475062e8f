/*
 * Copies eight dependencies into a FullPlayerFragment's fields. The constructor or create stores
 * one provider per dependency. injectMembers then asks each provider for a value once and passes
 * it to the matching static setter, which writes one field of the fragment. The static setters can
 * also be called on their own to set a single field.
 */
package fullscreenplayer;

import app.playback.core.PlayerControl;

import app.playback.media.MediaItemConverter;

import app.playback.state2.PlaybackStateManager;

import app.share.ShareService;

import dagger.MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import androidx.mediarouter.app.MediaRouteDialogFactory;

import subscription.provider.SubscriptionProvider;

@DaggerGenerated
@QualifierMetadata
public final class FullScreenPlayerFragmentMembersInjector implements MembersInjector<FullPlayerFragment> {
  /**
   * One provider per injected field; the class keeps no other state, so a single injector can
   * serve any number of fragments.
   */
  private final Provider<FullScreenPlayerViewModelFactory> viewModelFactoryProvider;

  private final Provider<PlayerControl> playbackManagerProvider;

  private final Provider<FullScreenPlayerNavigator> navigatorProvider;

  private final Provider<SubscriptionProvider> subscriptionProvider;

  private final Provider<PlaybackStateManager> playbackStateManagerProvider;

  private final Provider<ShareService> shareServiceProvider;

  private final Provider<MediaItemConverter> mediaItemConverterProvider;

  private final Provider<MediaRouteDialogFactory> mediaRouteDialogFactoryProvider;

  /**
   * Parameter order here, in create and in the field list must line up. Each provider is stored
   * without a null check, so a null one fails only when injectMembers calls get on it.
   */
  public FullScreenPlayerFragmentMembersInjector(
      Provider<FullScreenPlayerViewModelFactory> viewModelFactoryProvider,
      Provider<PlayerControl> playbackManagerProvider,
      Provider<FullScreenPlayerNavigator> navigatorProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<PlaybackStateManager> playbackStateManagerProvider,
      Provider<ShareService> shareServiceProvider,
      Provider<MediaItemConverter> mediaItemConverterProvider,
      Provider<MediaRouteDialogFactory> mediaRouteDialogFactoryProvider) {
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
   * Only forwards its eight arguments, in the same order, to the constructor.
   */
  public static MembersInjector<FullPlayerFragment> create(
      Provider<FullScreenPlayerViewModelFactory> viewModelFactoryProvider,
      Provider<PlayerControl> playbackManagerProvider,
      Provider<FullScreenPlayerNavigator> navigatorProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<PlaybackStateManager> playbackStateManagerProvider,
      Provider<ShareService> shareServiceProvider,
      Provider<MediaItemConverter> mediaItemConverterProvider,
      Provider<MediaRouteDialogFactory> mediaRouteDialogFactoryProvider) {
    return new FullScreenPlayerFragmentMembersInjector(viewModelFactoryProvider, playbackManagerProvider, navigatorProvider, subscriptionProvider, playbackStateManagerProvider, shareServiceProvider, mediaItemConverterProvider, mediaRouteDialogFactoryProvider);
  }

  /**
   * Each setter writes one field of the given instance directly and returns. None checks for null,
   * so a null value leaves the field null. The setters are declared alphabetically, which is not
   * the order injectMembers calls them in.
   */
  @InjectedFieldSignature("net.bravatec.livephish.ui.player.full.FullScreenPlayerFragment.mediaItemConverter")
  public static void injectMediaItemConverter(FullPlayerFragment instance,
      MediaItemConverter mediaItemConverter) {
    instance.mediaItemConverter = mediaItemConverter;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.player.full.FullScreenPlayerFragment.mediaRouteDialogFactory")
  public static void injectMediaRouteDialogFactory(FullPlayerFragment instance,
      MediaRouteDialogFactory mediaRouteDialogFactory) {
    instance.mediaRouteDialogFactory = mediaRouteDialogFactory;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.player.full.FullScreenPlayerFragment.navigator")
  public static void injectNavigator(FullPlayerFragment instance,
      FullScreenPlayerNavigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.player.full.FullScreenPlayerFragment.playbackManager")
  public static void injectPlaybackManager(FullPlayerFragment instance,
      PlayerControl playbackManager) {
    // The PlayerControl value goes into the fragment's playbackManager field; the type, not the
    // name, is what links them.
    instance.playbackManager = playbackManager;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.player.full.FullScreenPlayerFragment.playbackStateManager")
  public static void injectPlaybackStateManager(FullPlayerFragment instance,
      PlaybackStateManager playbackStateManager) {
    instance.playbackStateManager = playbackStateManager;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.player.full.FullScreenPlayerFragment.shareService")
  public static void injectShareService(FullPlayerFragment instance, ShareService shareService) {
    instance.shareService = shareService;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.player.full.FullScreenPlayerFragment.subscriptionProvider")
  public static void injectSubscriptionProvider(FullPlayerFragment instance,
      SubscriptionProvider subscriptionProvider) {
    // Despite the shared name, this field receives the SubscriptionProvider value itself, not a
    // javax.inject Provider.
    instance.subscriptionProvider = subscriptionProvider;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.player.full.FullScreenPlayerFragment.viewModelFactory")
  public static void injectViewModelFactory(FullPlayerFragment instance,
      FullScreenPlayerViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Fills all eight fields in a fixed order, fetching each value right before its setter runs. If
   * a provider throws, the fields set before it stay set and the rest are left untouched.
   */
  @Override
  public void injectMembers(FullPlayerFragment instance) {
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
