/*
 * Fills the dependency fields of a SettingsFragment from eighteen javax.inject providers. Building
 * the injector, directly or through create, only stores the providers and resolves nothing.
 * injectMembers then calls get() on each provider once. It hands seven values to
 * BaseFragment_MembersInjector for the base-class fields and passes the other eleven to the static
 * setters declared here. Each static setter assigns exactly one field and can also be called on
 * its own.
 */
package fragments.hilt;

import dagger.MembersInjector;

import app.analytics.AnalyticsFacade;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import app.playback7.PlaybackLauncher;

import net.bravatec.livephish.backend.VolleyUserTokenProvider;

import app.preferences.AudioSettingsStorage;
import app.preferences.UserPreferences;

/**
 * As a MembersInjector it fills a fragment that already exists and never constructs a
 * SettingsFragment itself.
 */
@DaggerGenerated
@QualifierMetadata
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  /**
   * Field names do not all match their constructor parameters; this one is filled from the
   * parameter mCoreControllerProvider, so match by position rather than by name.
   */
  private final Provider<net.bravatec.livephish.core.CatalogRepository> coreControllerProvider;

  private final Provider<PlaybackLauncher> playContainerManagerProvider;

  private final Provider<AnalyticsFacade> analyticsServiceProvider;

  /**
   * Feeds the base-class subscription field through BaseFragment_MembersInjector;
   * subscriptionStateProvider, of the same type, feeds this class's own
   * injectSubscriptionProvider.
   */
  private final Provider<subscription.provider.SubscriptionProvider> subscriptionProvider;

  /**
   * Feeds the base-class connectivity field; connectivityStateProvider, of the same type, feeds
   * this class's own injectConnectivityMonitor.
   */
  private final Provider<app.util.ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<app.common.LogoutHandler> appLogoutHandlerProvider;

  private final Provider<app.core.AnalyticsTracker> analyticsHelperProvider;

  private final Provider<billing3.BillingManagerWrapper> billingManagerWrapperProvider;

  private final Provider<AudioSettingsStorage> playbackSettingsStorageProvider;

  private final Provider<VolleyUserTokenProvider> volleyUserTokenProvider;

  private final Provider<subscription.provider.SubscriptionProvider> subscriptionStateProvider;

  private final Provider<subscription.manager.SubscriptionManager2> subscriptionManagerProvider;

  private final Provider<app.account.AccessibleContainersCache> valdaRelProvider;

  private final Provider<UserPreferences> userStorageProvider;

  private final Provider<account.AccountRepository> deleteAccountServiceProvider;

  private final Provider<app.util.ConnectivityMonitor> connectivityStateProvider;

  private final Provider<app.provider.WebcastDetailsProvider> fullScreenRouterProvider;

  private final Provider<net.bravatec.livephish.core.OfflineLibraryManager> localPlayListsControllerProvider;

  /**
   * Stores each provider without calling get(), so nothing is built or checked here; a null
   * provider fails with a NullPointerException only when injectMembers reaches its get() call.
   */
  public SettingsFragment_MembersInjector(
      Provider<net.bravatec.livephish.core.CatalogRepository> mCoreControllerProvider,
      Provider<PlaybackLauncher> playContainerManagerProvider,
      Provider<AnalyticsFacade> analyticsServiceProvider,
      Provider<subscription.provider.SubscriptionProvider> subscriptionProvider,
      Provider<app.util.ConnectivityMonitor> connectivityMonitorProvider,
      Provider<app.common.LogoutHandler> appLogoutHandlerProvider,
      Provider<app.core.AnalyticsTracker> analyticsHelperProvider,
      Provider<billing3.BillingManagerWrapper> billingManagerWrapperProvider,
      Provider<AudioSettingsStorage> playbackSettingsStorageProvider,
      Provider<VolleyUserTokenProvider> volleyUserTokenProvider,
      Provider<subscription.provider.SubscriptionProvider> subscriptionProvider2,
      Provider<subscription.manager.SubscriptionManager2> subscriptionManagerProvider,
      Provider<app.account.AccessibleContainersCache> valdaRelProvider,
      Provider<UserPreferences> userStorageProvider,
      Provider<account.AccountRepository> deleteAccountServiceProvider,
      Provider<app.util.ConnectivityMonitor> connectivityMonitorProvider2,
      Provider<app.provider.WebcastDetailsProvider> fullScreenRouterProvider,
      Provider<net.bravatec.livephish.core.OfflineLibraryManager> localPlayListsControllerProvider) {
    this.coreControllerProvider = mCoreControllerProvider;
    this.playContainerManagerProvider = playContainerManagerProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.appLogoutHandlerProvider = appLogoutHandlerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.billingManagerWrapperProvider = billingManagerWrapperProvider;
    this.playbackSettingsStorageProvider = playbackSettingsStorageProvider;
    this.volleyUserTokenProvider = volleyUserTokenProvider;
    // The eleventh parameter, subscriptionProvider2, lands in subscriptionStateProvider; because
    // it shares a type with the fourth parameter, swapping those two arguments still compiles but
    // sends each value into the other field.
    this.subscriptionStateProvider = subscriptionProvider2;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.valdaRelProvider = valdaRelProvider;
    this.userStorageProvider = userStorageProvider;
    this.deleteAccountServiceProvider = deleteAccountServiceProvider;
    // The sixteenth parameter, connectivityMonitorProvider2, lands in connectivityStateProvider
    // and shares its type with the fifth, so the same silent swap is possible here.
    this.connectivityStateProvider = connectivityMonitorProvider2;
    this.fullScreenRouterProvider = fullScreenRouterProvider;
    this.localPlayListsControllerProvider = localPlayListsControllerProvider;
  }

  /**
   * Static factory with the same eighteen providers in the same order as the constructor; it
   * returns a new injector on every call and caches nothing.
   */
  public static MembersInjector<SettingsFragment> create(
      Provider<net.bravatec.livephish.core.CatalogRepository> mCoreControllerProvider,
      Provider<PlaybackLauncher> playContainerManagerProvider,
      Provider<AnalyticsFacade> analyticsServiceProvider,
      Provider<subscription.provider.SubscriptionProvider> subscriptionProvider,
      Provider<app.util.ConnectivityMonitor> connectivityMonitorProvider,
      Provider<app.common.LogoutHandler> appLogoutHandlerProvider,
      Provider<app.core.AnalyticsTracker> analyticsHelperProvider,
      Provider<billing3.BillingManagerWrapper> billingManagerWrapperProvider,
      Provider<AudioSettingsStorage> playbackSettingsStorageProvider,
      Provider<VolleyUserTokenProvider> volleyUserTokenProvider,
      Provider<subscription.provider.SubscriptionProvider> subscriptionProvider2,
      Provider<subscription.manager.SubscriptionManager2> subscriptionManagerProvider,
      Provider<app.account.AccessibleContainersCache> valdaRelProvider,
      Provider<UserPreferences> userStorageProvider,
      Provider<account.AccountRepository> deleteAccountServiceProvider,
      Provider<app.util.ConnectivityMonitor> connectivityMonitorProvider2,
      Provider<app.provider.WebcastDetailsProvider> fullScreenRouterProvider,
      Provider<net.bravatec.livephish.core.OfflineLibraryManager> localPlayListsControllerProvider) {
    // Arguments pass through by position, so a change to the parameter list must be made
    // identically in create and in the constructor, keeping both same-typed pairs in their slots.
    return new SettingsFragment_MembersInjector(mCoreControllerProvider, playContainerManagerProvider, analyticsServiceProvider, subscriptionProvider, connectivityMonitorProvider, appLogoutHandlerProvider, analyticsHelperProvider, billingManagerWrapperProvider, playbackSettingsStorageProvider, volleyUserTokenProvider, subscriptionProvider2, subscriptionManagerProvider, valdaRelProvider, userStorageProvider, deleteAccountServiceProvider, connectivityMonitorProvider2, fullScreenRouterProvider, localPlayListsControllerProvider);
  }

  /**
   * Each static setter assigns its argument straight into one fragment field, accepts null and
   * overwrites any earlier value; the target field must be visible from package fragments.hilt for
   * the assignment to compile.
   */
  @InjectedFieldSignature("net.bravatec.livephish.fragments.root.SettingsFragment.billingManagerWrapper")
  public static void injectBillingManagerWrapper(SettingsFragment instance,
      billing3.BillingManagerWrapper billingManagerWrapper) {
    instance.billingManagerWrapper = billingManagerWrapper;
  }

  @InjectedFieldSignature("net.bravatec.livephish.fragments.root.SettingsFragment.connectivityMonitor")
  public static void injectConnectivityMonitor(SettingsFragment instance,
      app.util.ConnectivityMonitor connectivityMonitor) {
    instance.connectivityMonitor = connectivityMonitor;
  }

  @InjectedFieldSignature("net.bravatec.livephish.fragments.root.SettingsFragment.valdaRel")
  public static void injectValdaRel(SettingsFragment instance,
      app.account.AccessibleContainersCache valdaRel) {
    instance.valdaRel = valdaRel;
  }

  @InjectedFieldSignature("net.bravatec.livephish.fragments.root.SettingsFragment.deleteAccountService")
  public static void injectDeleteAccountService(SettingsFragment instance,
      account.AccountRepository deleteAccountService) {
    instance.deleteAccountService = deleteAccountService;
  }

  @InjectedFieldSignature("net.bravatec.livephish.fragments.root.SettingsFragment.fullScreenRouterProvider")
  public static void injectFullScreenRouter(SettingsFragment instance,
      app.provider.WebcastDetailsProvider fullScreenRouterProvider) {
    instance.fullScreenRouterProvider = fullScreenRouterProvider;
  }

  @InjectedFieldSignature("net.bravatec.livephish.fragments.root.SettingsFragment.localPlayListsController")
  public static void injectLocalPlayListsController(SettingsFragment instance,
      net.bravatec.livephish.core.OfflineLibraryManager localPlayListsController) {
    instance.localPlayListsController = localPlayListsController;
  }

  @InjectedFieldSignature("net.bravatec.livephish.fragments.root.SettingsFragment.playbackSettingsStorage")
  public static void injectPlaybackSettingsStorage(SettingsFragment instance,
      app.preferences.AudioSettingsStorage playbackSettingsStorage) {
    instance.playbackSettingsStorage = playbackSettingsStorage;
  }

  @InjectedFieldSignature("net.bravatec.livephish.fragments.root.SettingsFragment.subscriptionManager")
  public static void injectSubscriptionManager(SettingsFragment instance,
      subscription.manager.SubscriptionManager2 subscriptionManager) {
    instance.subscriptionManager = subscriptionManager;
  }

  /**
   * Writes the fragment's subscriptionProvider field; injectMembers calls it after the base-class
   * subscription injection and passes the value from subscriptionStateProvider.
   */
  @InjectedFieldSignature("net.bravatec.livephish.fragments.root.SettingsFragment.subscriptionProvider")
  public static void injectSubscriptionProvider(SettingsFragment instance,
      subscription.provider.SubscriptionProvider subscriptionProvider) {
    instance.subscriptionProvider = subscriptionProvider;
  }

  @InjectedFieldSignature("net.bravatec.livephish.fragments.root.SettingsFragment.userStorage")
  public static void injectUserStorage(SettingsFragment instance,
      app.preferences.UserPreferences userStorage) {
    instance.userStorage = userStorage;
  }

  @InjectedFieldSignature("net.bravatec.livephish.fragments.root.SettingsFragment.volleyUserTokenProvider")
  public static void injectVolleyUserTokenProvider(SettingsFragment instance,
      VolleyUserTokenProvider volleyUserTokenProvider) {
    instance.volleyUserTokenProvider = volleyUserTokenProvider;
  }

  /**
   * Runs the seven base-class injections first and the eleven own-field setters after them. Each
   * provider's get() is called exactly once per call, so calling injectMembers twice on one
   * fragment asks every provider again and overwrites every field; whether the values are new
   * objects depends on how each provider is bound.
   */
  @Override
  public void injectMembers(SettingsFragment instance) {
    // A provider that throws from get() stops injection at that point: fields set by earlier lines
    // keep their values and later fields stay unassigned.
    fragments.BaseFragment_MembersInjector.injectMCoreController(instance, coreControllerProvider.get());
    fragments.BaseFragment_MembersInjector.injectPlayContainerManager(instance, playContainerManagerProvider.get());
    fragments.BaseFragment_MembersInjector.injectAnalyticsService(instance, analyticsServiceProvider.get());
    fragments.BaseFragment_MembersInjector.injectSubscriptionProvider(instance, subscriptionProvider.get());
    fragments.BaseFragment_MembersInjector.injectConnectivityMonitor(instance, connectivityMonitorProvider.get());
    fragments.BaseFragment_MembersInjector.injectAppLogoutHandler(instance, appLogoutHandlerProvider.get());
    fragments.BaseFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    // From here on the fragment's own fields are set, in an order that differs from the order in
    // which the setters are declared above.
    injectBillingManagerWrapper(instance, billingManagerWrapperProvider.get());
    injectPlaybackSettingsStorage(instance, playbackSettingsStorageProvider.get());
    injectVolleyUserTokenProvider(instance, volleyUserTokenProvider.get());
    // Takes its value from subscriptionStateProvider, not subscriptionProvider, even though the
    // setter's name matches the latter; any field written both here and by the base-class call
    // earlier keeps this later value.
    injectSubscriptionProvider(instance, subscriptionStateProvider.get());
    injectSubscriptionManager(instance, subscriptionManagerProvider.get());
    injectValdaRel(instance, valdaRelProvider.get());
    injectUserStorage(instance, userStorageProvider.get());
    injectDeleteAccountService(instance, deleteAccountServiceProvider.get());
    // Takes its value from connectivityStateProvider, the second ConnectivityMonitor provider; the
    // base-class call earlier used connectivityMonitorProvider.
    injectConnectivityMonitor(instance, connectivityStateProvider.get());
    injectFullScreenRouter(instance, fullScreenRouterProvider.get());
    // Last assignment; once it returns, all eighteen providers have been queried and all eleven
    // own fields hold the values passed in.
    injectLocalPlayListsController(instance, localPlayListsControllerProvider.get());
  }
}
