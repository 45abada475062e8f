/*
 * Dagger factory for the AnalyticsFacade binding. It holds eleven providers, and get() draws a
 * value from each, except subscription status, which it wraps as a Lazy. get() passes these in
 * constructor order through newInstance to AnalyticsModule.provideAnalyticsService. The two
 * qualifiers listed in the metadata tell the two Integer bindings apart. get() caches nothing, so
 * every call asks each provider again and calls the module method again.
 */
package analytics.di;

import android.app.Application;

import app.analytics2.AnalyticsTracker;
import analytics.AppsFlyerAnalyticsWrapper;
import app.analytics.AnalyticsFacade;
import app.analytics.SessionState;
import app.analytics.SubscriptionStatus;
import firebase.AnalyticsSession;
import app.prefs.AnalyticsPrefs;
import svod.SvodAnalyticsManager;

import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import net.bravatec.analytics.solbeLix.SolbeLixWrapper;

@dagger.internal.DaggerGenerated
@QualifierMetadata({
    "net.bravatec.analytics.di.qualifier.PopupDrawableResId",
    "net.bravatec.analytics.di.qualifier.SmallIconColorInt"
})
@ScopeMetadata("javax.inject.Singleton")
public final class AnalyticsServiceFactory implements dagger.internal.Factory<AnalyticsFacade> {
  private final javax.inject.Provider<AnalyticsPrefs> preferenceAnalyticsProvider;

  private final javax.inject.Provider<SolbeLixWrapper> solbeLixWrapperProvider;

  private final javax.inject.Provider<AnalyticsSession> firebaseAnalyticsWrapperProvider;

  private final javax.inject.Provider<SvodAnalyticsManager> svodAnalyticsManagerProvider;

  private final javax.inject.Provider<AppsFlyerAnalyticsWrapper> appsFlyerAnalyticsWrapperProvider;

  private final javax.inject.Provider<AnalyticsTracker> amplitudeAnalyticsWrapperProvider;

  // get() never reads this provider directly; it is only handed to DoubleCheck.lazy. The
  // subscription status is therefore fetched the first time the module's code calls Lazy.get(),
  // cached from then on, and never fetched if that call does not happen.
  private final javax.inject.Provider<SubscriptionStatus> userSubscriberInformationProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<SessionState> analyticsServiceInitCallbackProvider;

  // One of two Provider<Integer> fields. Only its position in the constructor, in create() and in
  // newInstance() keeps the icon id apart from the colour.
  private final javax.inject.Provider<Integer> iconResIdProvider;

  // Feeds smallIconColorResId, which comes last in the constructor, in create() and in
  // newInstance(), matching this field's place.
  private final javax.inject.Provider<Integer> smallIconColorResIdProvider;

  // Order matters here. Two parameters share the type javax.inject.Provider<Integer>, so swapping the icon id and
  // the colour would still compile and pass the wrong values.
  public AnalyticsServiceFactory(javax.inject.Provider<AnalyticsPrefs> preferenceAnalyticsProvider,
      javax.inject.Provider<SolbeLixWrapper> solbeLixWrapperProvider,
      javax.inject.Provider<AnalyticsSession> firebaseAnalyticsWrapperProvider,
      javax.inject.Provider<SvodAnalyticsManager> svodAnalyticsManagerProvider,
      javax.inject.Provider<AppsFlyerAnalyticsWrapper> appsFlyerAnalyticsWrapperProvider,
      javax.inject.Provider<AnalyticsTracker> amplitudeAnalyticsWrapperProvider,
      javax.inject.Provider<SubscriptionStatus> userSubscriberInformationProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<SessionState> analyticsServiceInitCallbackProvider,
      javax.inject.Provider<Integer> iconResIdProvider,
      javax.inject.Provider<Integer> smallIconColorResIdProvider) {
    // Each field keeps the provider itself, not a value, so values are fetched only when get()
    // runs.
    this.preferenceAnalyticsProvider = preferenceAnalyticsProvider;
    this.solbeLixWrapperProvider = solbeLixWrapperProvider;
    this.firebaseAnalyticsWrapperProvider = firebaseAnalyticsWrapperProvider;
    this.svodAnalyticsManagerProvider = svodAnalyticsManagerProvider;
    this.appsFlyerAnalyticsWrapperProvider = appsFlyerAnalyticsWrapperProvider;
    this.amplitudeAnalyticsWrapperProvider = amplitudeAnalyticsWrapperProvider;
    this.userSubscriberInformationProvider = userSubscriberInformationProvider;
    this.applicationProvider = applicationProvider;
    this.analyticsServiceInitCallbackProvider = analyticsServiceInitCallbackProvider;
    this.iconResIdProvider = iconResIdProvider;
    this.smallIconColorResIdProvider = smallIconColorResIdProvider;
  }

  @Override
  public AnalyticsFacade get() {
    // Every provider except subscription status is read on each call. That one goes to DoubleCheck.lazy,
    // and the result fills the Lazy parameter of newInstance. Both Integers are unboxed, so a
    // null value throws NullPointerException.
    return newInstance(preferenceAnalyticsProvider.get(), solbeLixWrapperProvider.get(), firebaseAnalyticsWrapperProvider.get(), svodAnalyticsManagerProvider.get(), appsFlyerAnalyticsWrapperProvider.get(), amplitudeAnalyticsWrapperProvider.get(), dagger.internal.DoubleCheck.lazy(userSubscriberInformationProvider), applicationProvider.get(), analyticsServiceInitCallbackProvider.get(), iconResIdProvider.get(), smallIconColorResIdProvider.get());
  }

  // Static entry point that takes the same eleven providers in the same order as the constructor
  // and only forwards them to it.
  public static AnalyticsServiceFactory create(
      javax.inject.Provider<AnalyticsPrefs> preferenceAnalyticsProvider,
      javax.inject.Provider<SolbeLixWrapper> solbeLixWrapperProvider,
      javax.inject.Provider<AnalyticsSession> firebaseAnalyticsWrapperProvider,
      javax.inject.Provider<SvodAnalyticsManager> svodAnalyticsManagerProvider,
      javax.inject.Provider<AppsFlyerAnalyticsWrapper> appsFlyerAnalyticsWrapperProvider,
      javax.inject.Provider<AnalyticsTracker> amplitudeAnalyticsWrapperProvider,
      javax.inject.Provider<SubscriptionStatus> userSubscriberInformationProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<SessionState> analyticsServiceInitCallbackProvider,
      javax.inject.Provider<Integer> iconResIdProvider, javax.inject.Provider<Integer> smallIconColorResIdProvider) {
    return new AnalyticsServiceFactory(preferenceAnalyticsProvider, solbeLixWrapperProvider, firebaseAnalyticsWrapperProvider, svodAnalyticsManagerProvider, appsFlyerAnalyticsWrapperProvider, amplitudeAnalyticsWrapperProvider, userSubscriberInformationProvider, applicationProvider, analyticsServiceInitCallbackProvider, iconResIdProvider, smallIconColorResIdProvider);
  }

  // Takes plain values rather than providers, so a caller can build the facade without a factory
  // instance. Subscription status stays a dagger.Lazy, and both ids arrive as primitive ints.
  public static AnalyticsFacade newInstance(AnalyticsPrefs preferenceAnalytics,
      SolbeLixWrapper solbeLixWrapper, AnalyticsSession firebaseAnalyticsWrapper,
      SvodAnalyticsManager svodAnalyticsManager,
      AppsFlyerAnalyticsWrapper appsFlyerAnalyticsWrapper,
      AnalyticsTracker amplitudeAnalyticsWrapper,
      dagger.Lazy<SubscriptionStatus> userSubscriberInformation, Application application,
      SessionState analyticsServiceInitCallback, int iconResId, int smallIconColorResId) {
    // The module is reached through its static INSTANCE field. A null return from
    // provideAnalyticsService becomes a NullPointerException here instead of being handed to
    // callers.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideAnalyticsService(preferenceAnalytics, solbeLixWrapper, firebaseAnalyticsWrapper, svodAnalyticsManager, appsFlyerAnalyticsWrapper, amplitudeAnalyticsWrapper, userSubscriberInformation, application, analyticsServiceInitCallback, iconResId, smallIconColorResId));
  }
}
