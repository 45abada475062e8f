/*
 * Fills three fields of a QueueFragment: its router, playback launcher and share service.
 * injectMembers resolves each provider and hands the value to a static setter that writes the
 * fragment field directly. Because QueueFragment sits in another package, those fields cannot be
 * private. The fragment sees none of these values until injectMembers has run.
 */
package app.queue.di;

import app.playback7.PlaybackLauncher;
import app.share.ShareService;
import app.stash.di.FragmentRouterContract;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import net.bravatec.livephish.ui.stash.queue.QueueFragment;

@QualifierMetadata
@DaggerGenerated
public final class QueueFragment_MembersInjector implements MembersInjector<QueueFragment> {
  private final Provider<FragmentRouterContract> navigatorProvider;

  private final Provider<PlaybackLauncher> playContainerManagerProvider;

  private final Provider<ShareService> shareServiceProvider;

  public QueueFragment_MembersInjector(Provider<FragmentRouterContract> navigatorProvider,
      Provider<PlaybackLauncher> playContainerManagerProvider,
      Provider<ShareService> shareServiceProvider) {
    this.navigatorProvider = navigatorProvider;
    this.playContainerManagerProvider = playContainerManagerProvider;
    this.shareServiceProvider = shareServiceProvider;
  }

  public static MembersInjector<QueueFragment> create(
      Provider<FragmentRouterContract> navigatorProvider,
      Provider<PlaybackLauncher> playContainerManagerProvider,
      Provider<ShareService> shareServiceProvider) {
    return new QueueFragment_MembersInjector(navigatorProvider, playContainerManagerProvider, shareServiceProvider);
  }

  @Override
  public void injectMembers(QueueFragment instance) {
    // Order is router, playback launcher, then share service. Each provider is queried once per
    // injection, so a later injection may supply different instances.
    injectNavigator(instance, navigatorProvider.get());
    injectPlayContainerManager(instance, playContainerManagerProvider.get());
    injectShareService(instance, shareServiceProvider.get());
  }

  /**
   * Writes the field named in the signature annotation. It can be called directly with a ready
   * value, without going through a provider.
   */
  @InjectedFieldSignature("net.bravatec.livephish.ui.stash.queue.QueueFragment.navigator")
  public static void injectNavigator(QueueFragment instance, FragmentRouterContract navigator) {
    instance.navigator = navigator;
  }

  /**
   * Same direct field write, here for the PlaybackLauncher.
   */
  @InjectedFieldSignature("net.bravatec.livephish.ui.stash.queue.QueueFragment.playContainerManager")
  public static void injectPlayContainerManager(QueueFragment instance,
      PlaybackLauncher playContainerManager) {
    instance.playContainerManager = playContainerManager;
  }

  /**
   * Same direct field write, here for the ShareService.
   */
  @InjectedFieldSignature("net.bravatec.livephish.ui.stash.queue.QueueFragment.shareService")
  public static void injectShareService(QueueFragment instance, ShareService shareService) {
    instance.shareService = shareService;
  }
}
