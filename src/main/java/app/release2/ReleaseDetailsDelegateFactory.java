/*
 * Dagger factory that builds ReleaseDetailsViewModelFactory from two caller-supplied values, a
 * release id and a swipe listener, plus nine injected dependencies.
 * ReleaseDetailsViewModelFactoryImpl forwards its createFactory calls here. Each createViewModel
 * call reads every provider anew and constructs a new ReleaseDetailsViewModelFactory. The class
 * holds no state beyond its final providers, so it caches nothing between calls.
 */
package app.release2;

import app.account.AccessibleContainersCache;

import app.pager.SwipeStateHelper;

import app.playback.core.PlayerControl;

import app.playback7.PlaybackLauncher;

import app.util.ConnectivityMonitor;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import net.bravatec.livephish.core.TrackQueueStore;

import rateapp.RatePromptTrigger;

import subscription.provider.SubscriptionProvider;

//  @formatter:off
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReleaseDetailsDelegateFactory {
  private final Provider<PlayerControl> playbackManager;

  private final Provider<ConnectivityMonitor> connectivityMonitor;

  private final Provider<SubscriptionProvider> subscription;

  private final Provider<TrackQueueStore> queueController;

  private final Provider<PlaybackLauncher> playContainerManager;

  private final Provider<AccessibleContainersCache> valdaRel;

  private final Provider<LoadReleaseDetailsUseCase> loadReleaseDetailsUseCase;

  private final Provider<ReleaseDetailsNavigator> navigator;

  private final Provider<RatePromptTrigger> rateAppService;

  public ReleaseDetailsDelegateFactory(Provider<PlayerControl> playbackManager,
      Provider<ConnectivityMonitor> connectivityMonitor,
      Provider<SubscriptionProvider> subscription, Provider<TrackQueueStore> queueController,
      Provider<PlaybackLauncher> playContainerManager,
      Provider<AccessibleContainersCache> valdaRel,
      Provider<LoadReleaseDetailsUseCase> loadReleaseDetailsUseCase,
      Provider<ReleaseDetailsNavigator> navigator, Provider<RatePromptTrigger> rateAppService) {
    this.playbackManager = playbackManager;
    this.connectivityMonitor = connectivityMonitor;
    this.subscription = subscription;
    this.queueController = queueController;
    this.playContainerManager = playContainerManager;
    this.valdaRel = valdaRel;
    this.loadReleaseDetailsUseCase = loadReleaseDetailsUseCase;
    this.navigator = navigator;
    this.rateAppService = rateAppService;
  }

  /**
   * releaseId and loadedIdsCallback come from the caller at runtime, and the rest come from
   * providers. For example, calls with ids "a" and then "b" give two independent factories, each
   * holding its own id and listener.
   */
  public ReleaseDetailsViewModelFactory createViewModel(String releaseId,
      SwipeStateHelper.OnSwipeListener<String> loadedIdsCallback) {
    return newInstance(releaseId, loadedIdsCallback, playbackManager.get(), connectivityMonitor.get(), subscription.get(), queueController.get(), playContainerManager.get(), valdaRel.get(), loadReleaseDetailsUseCase.get(), navigator.get(), rateAppService.get());
  }

  /**
   * Only stores the providers; no dependency is resolved until createViewModel runs.
   */
  public static ReleaseDetailsDelegateFactory create(Provider<PlayerControl> playbackManager,
      Provider<ConnectivityMonitor> connectivityMonitor,
      Provider<SubscriptionProvider> subscription, Provider<TrackQueueStore> queueController,
      Provider<PlaybackLauncher> playContainerManager,
      Provider<AccessibleContainersCache> valdaRel,
      Provider<LoadReleaseDetailsUseCase> loadReleaseDetailsUseCase,
      Provider<ReleaseDetailsNavigator> navigator, Provider<RatePromptTrigger> rateAppService) {
    return new ReleaseDetailsDelegateFactory(playbackManager, connectivityMonitor, subscription, queueController, playContainerManager, valdaRel, loadReleaseDetailsUseCase, navigator, rateAppService);
  }

  /**
   * Passes all eleven arguments straight to the constructor in this order, with the two runtime
   * values first; changing the constructor's parameter order requires matching changes here and in
   * createViewModel.
   */
  public static ReleaseDetailsViewModelFactory newInstance(String releaseId,
      SwipeStateHelper.OnSwipeListener<String> loadedIdsCallback, PlayerControl playbackManager,
      ConnectivityMonitor connectivityMonitor, SubscriptionProvider subscription,
      TrackQueueStore queueController, PlaybackLauncher playContainerManager,
      AccessibleContainersCache valdaRel,
      LoadReleaseDetailsUseCase loadReleaseDetailsUseCase, ReleaseDetailsNavigator navigator,
      RatePromptTrigger rateAppService) {
    return new ReleaseDetailsViewModelFactory(releaseId, loadedIdsCallback, playbackManager, connectivityMonitor, subscription, queueController, playContainerManager, valdaRel, loadReleaseDetailsUseCase, navigator, rateAppService);
  }
}
