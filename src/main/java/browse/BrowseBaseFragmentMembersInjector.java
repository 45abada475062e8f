/*
 * Dagger members injector for BrowseBaseFragment: it keeps one Provider per injected field and, on
 * injectMembers, calls get() on each. The results are assigned through
 * BaseFragment_MembersInjector's static setters, then valdaRel. create and the constructor take
 * the providers in the same order. Each provider has a distinct type argument, so passing them in
 * the wrong order fails to compile.
 */
package browse;

import app.account.AccessibleContainersCache;
import app.analytics.AnalyticsFacade;
import fragments.BaseFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.ScopeMetadata;
import app.common.LogoutHandler;
import app.util.ConnectivityMonitor;
import javax.inject.Provider;
import dagger.MembersInjector;
import net.bravatec.livephish.core.CatalogRepository;
import app.playback7.PlaybackLauncher;
import subscription.provider.SubscriptionProvider;
import app.core.AnalyticsTracker;

/**
 * Fills the fields inherited from BaseFragment, then this class's own valdaRel field.
 */
@ScopeMetadata
@DaggerGenerated
public final class BrowseBaseFragmentMembersInjector implements MembersInjector<BrowseBaseFragment> {
  private final Provider<CatalogRepository> coreControllerProvider;

  private final Provider<PlaybackLauncher> playContainerManagerProvider;

  private final Provider<AnalyticsFacade> analyticsServiceProvider;

  private final Provider<SubscriptionProvider> subscriptionProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<LogoutHandler> appLogoutHandlerProvider;

  private final Provider<AnalyticsTracker> analyticsHelperProvider;

  private final Provider<AccessibleContainersCache> valdaRelProvider;

  public BrowseBaseFragmentMembersInjector(
      Provider<CatalogRepository> coreControllerProvider,
      Provider<PlaybackLauncher> playContainerManagerProvider,
      Provider<AnalyticsFacade> analyticsServiceProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<LogoutHandler> appLogoutHandlerProvider,
      Provider<AnalyticsTracker> analyticsHelperProvider,
      Provider<AccessibleContainersCache> valdaRelProvider) {
    this.coreControllerProvider = coreControllerProvider;
    this.playContainerManagerProvider = playContainerManagerProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.appLogoutHandlerProvider = appLogoutHandlerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.valdaRelProvider = valdaRelProvider;
  }

  public static MembersInjector<BrowseBaseFragment> create(
      Provider<CatalogRepository> coreControllerProvider,
      Provider<PlaybackLauncher> playContainerManagerProvider,
      Provider<AnalyticsFacade> analyticsServiceProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<LogoutHandler> appLogoutHandlerProvider,
      Provider<AnalyticsTracker> analyticsHelperProvider,
      Provider<AccessibleContainersCache> valdaRelProvider) {
    return new BrowseBaseFragmentMembersInjector(coreControllerProvider, playContainerManagerProvider, analyticsServiceProvider, subscriptionProvider, connectivityMonitorProvider, appLogoutHandlerProvider, analyticsHelperProvider, valdaRelProvider);
  }

  /**
   * Runs the seven inherited-field setters before this class's own field.
   */
  @Override
  public void injectMembers(BrowseBaseFragment instance) {
    BaseFragment_MembersInjector.injectMCoreController(instance, coreControllerProvider.get());
    BaseFragment_MembersInjector.injectPlayContainerManager(instance, playContainerManagerProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    BaseFragment_MembersInjector.injectSubscriptionProvider(instance, subscriptionProvider.get());
    BaseFragment_MembersInjector.injectConnectivityMonitor(instance, connectivityMonitorProvider.get());
    BaseFragment_MembersInjector.injectAppLogoutHandler(instance, appLogoutHandlerProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectValdaRel(instance, valdaRelProvider.get());
  }

  /**
   * Public and static so other generated code can set this field alone. It writes the
   * package-private field directly, which works because the injector shares the browse package.
   */
  @InjectedFieldSignature("net.bravatec.livephish.fragments.browsing.BrowseBaseFragment.valdaRel")
  public static void injectValdaRel(BrowseBaseFragment instance,
      AccessibleContainersCache valdaRel) {
    instance.valdaRel = valdaRel;
  }
}
