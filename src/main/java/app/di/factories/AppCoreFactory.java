/*
 * Dagger factory for the OfflineLibraryManager, which needs nine collaborators. Each collaborator
 * is held as a Provider, and nothing is resolved until get() is called, so building the factory
 * creates no dependency. get() resolves all nine in constructor order and hands them to
 * provideInstance. provideInstance forwards them unchanged to
 * ServicesModule.provideLocalPlayListsController and throws if that returns null.
 */
package app.di.factories;

import android.content.Context;

import app.analytics.AnalyticsFacade;
import app.common.LogoutHandler;
import app.core.CipherProvider;
import app.core.PlaybackPolicy;
import app.preferences.UserPreferences;
import app.util.ConnectivityMonitor;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import net.bravatec.livephish.backend.VolleyUserTokenProvider;
import net.bravatec.livephish.core.OfflineLibraryManager;
import subscription.provider.SubscriptionProvider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppCoreFactory implements Factory<OfflineLibraryManager> {
  /**
   * There is one provider per argument of the module method, and the factory only stores them.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PlaybackPolicy> userStreamingPermissionsProvider;

  private final Provider<UserPreferences> userStorageProvider;

  private final Provider<AnalyticsFacade> analyticsServiceProvider;

  private final Provider<CipherProvider> encryptionHelperProvider;

  private final Provider<VolleyUserTokenProvider> refreshTokenProvider;

  private final Provider<SubscriptionProvider> subscriptionProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<LogoutHandler> appLogoutHandlerProvider;

  public AppCoreFactory(Provider<Context> contextProvider,
      Provider<PlaybackPolicy> userStreamingPermissionsProvider,
      Provider<UserPreferences> userStorageProvider,
      Provider<AnalyticsFacade> analyticsServiceProvider,
      Provider<CipherProvider> encryptionHelperProvider,
      Provider<VolleyUserTokenProvider> refreshTokenProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<LogoutHandler> appLogoutHandlerProvider) {
    // Every parameter has a distinct type, so a call site that reorders arguments fails to compile
    // instead of silently swapping dependencies.
    this.contextProvider = contextProvider;
    this.userStreamingPermissionsProvider = userStreamingPermissionsProvider;
    this.userStorageProvider = userStorageProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.encryptionHelperProvider = encryptionHelperProvider;
    this.refreshTokenProvider = refreshTokenProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.appLogoutHandlerProvider = appLogoutHandlerProvider;
  }

  @Override
  public OfflineLibraryManager get() {
    // Arguments are evaluated left to right, so if one provider throws, the providers after it are
    // never asked.
    return provideInstance(contextProvider.get(), userStreamingPermissionsProvider.get(), userStorageProvider.get(), analyticsServiceProvider.get(), encryptionHelperProvider.get(), refreshTokenProvider.get(), subscriptionProvider.get(), connectivityMonitorProvider.get(), appLogoutHandlerProvider.get());
  }

  public static AppCoreFactory create(Provider<Context> contextProvider,
      Provider<PlaybackPolicy> userStreamingPermissionsProvider,
      Provider<UserPreferences> userStorageProvider,
      Provider<AnalyticsFacade> analyticsServiceProvider,
      Provider<CipherProvider> encryptionHelperProvider,
      Provider<VolleyUserTokenProvider> refreshTokenProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<LogoutHandler> appLogoutHandlerProvider) {
    return new AppCoreFactory(contextProvider, userStreamingPermissionsProvider, userStorageProvider, analyticsServiceProvider, encryptionHelperProvider, refreshTokenProvider, subscriptionProvider, connectivityMonitorProvider, appLogoutHandlerProvider);
  }

  public static OfflineLibraryManager provideInstance(Context context,
      PlaybackPolicy userStreamingPermissions, UserPreferences userStorage,
      AnalyticsFacade analyticsService, CipherProvider encryptionHelper,
      VolleyUserTokenProvider refreshTokenProvider, SubscriptionProvider subscriptionProvider,
      ConnectivityMonitor connectivityMonitor, LogoutHandler appLogoutHandler) {
    // The module method receives the arguments in exactly this order. Adding a dependency means
    // changing the fields, the constructor, create, get and this call together.
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideLocalPlayListsController(context, userStreamingPermissions, userStorage, analyticsService, encryptionHelper, refreshTokenProvider, subscriptionProvider, connectivityMonitor, appLogoutHandler));
  }
}
