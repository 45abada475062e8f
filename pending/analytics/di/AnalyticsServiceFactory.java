package analytics.di;

import android.app.Application;

import app.analytics2.AnalyticsTracker;
import analytics.AppsFlyerAnalyticsWrapper;
import app.analytics.AnalyticsFacade;
import app.analytics.SessionState;
import app.analytics.SubscriptionStatus;
import analytics.firebase.AnalyticsSession;
import app.prefs.AnalyticsPrefs;
import analytics.svod.SvodAnalyticsManager;

import jr.p_2;
import jr.r_2;
import jr.s_2;

import net.bravatec.analytics.solbeLix.SolbeLixWrapper;

/**
 * Assembles the AnalyticsFacade from eleven dependencies. The two Integer providers are qualified
 * by the PopupDrawableResId and SmallIconColorInt names.
 */
@jr.e_2
@r_2({
    "net.bravatec.analytics.di.qualifier.PopupDrawableResId",
    "net.bravatec.analytics.di.qualifier.SmallIconColorInt"
})
@s_2("javax.inject.Singleton")
public final class AnalyticsServiceFactory implements jr.h_2<AnalyticsFacade> {
  private final mt.c_2<AnalyticsPrefs> preferenceAnalyticsProvider;

  private final mt.c_2<SolbeLixWrapper> solbeLixWrapperProvider;

  private final mt.c_2<AnalyticsSession> firebaseAnalyticsWrapperProvider;

  private final mt.c_2<SvodAnalyticsManager> svodAnalyticsManagerProvider;

  private final mt.c_2<AppsFlyerAnalyticsWrapper> appsFlyerAnalyticsWrapperProvider;

  private final mt.c_2<AnalyticsTracker> amplitudeAnalyticsWrapperProvider;

  private final mt.c_2<SubscriptionStatus> userSubscriberInformationProvider;

  private final mt.c_2<Application> applicationProvider;

  private final mt.c_2<SessionState> analyticsServiceInitCallbackProvider;

  private final mt.c_2<Integer> iconResIdProvider;

  private final mt.c_2<Integer> smallIconColorResIdProvider;

  // Order matters here. Two parameters share the type mt.c_2<Integer>, so swapping the icon id and
  // the colour would still compile and pass the wrong values.
  public AnalyticsServiceFactory(mt.c_2<AnalyticsPrefs> preferenceAnalyticsProvider,
      mt.c_2<SolbeLixWrapper> solbeLixWrapperProvider,
      mt.c_2<AnalyticsSession> firebaseAnalyticsWrapperProvider,
      mt.c_2<SvodAnalyticsManager> svodAnalyticsManagerProvider,
      mt.c_2<AppsFlyerAnalyticsWrapper> appsFlyerAnalyticsWrapperProvider,
      mt.c_2<AnalyticsTracker> amplitudeAnalyticsWrapperProvider,
      mt.c_2<SubscriptionStatus> userSubscriberInformationProvider,
      mt.c_2<Application> applicationProvider,
      mt.c_2<SessionState> analyticsServiceInitCallbackProvider,
      mt.c_2<Integer> iconResIdProvider,
      mt.c_2<Integer> smallIconColorResIdProvider) {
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
    // Every provider except subscription status is read on each call. That one goes to jr.g_2.a,
    // and the result fills the cq.e_2 parameter of newInstance. Both Integers are unboxed, so a
    // null value throws NullPointerException.
    return newInstance(preferenceAnalyticsProvider.get(), solbeLixWrapperProvider.get(), firebaseAnalyticsWrapperProvider.get(), svodAnalyticsManagerProvider.get(), appsFlyerAnalyticsWrapperProvider.get(), amplitudeAnalyticsWrapperProvider.get(), jr.g_2.a(userSubscriberInformationProvider), applicationProvider.get(), analyticsServiceInitCallbackProvider.get(), iconResIdProvider.get(), smallIconColorResIdProvider.get());
  }

  public static AnalyticsServiceFactory create(
      mt.c_2<AnalyticsPrefs> preferenceAnalyticsProvider,
      mt.c_2<SolbeLixWrapper> solbeLixWrapperProvider,
      mt.c_2<AnalyticsSession> firebaseAnalyticsWrapperProvider,
      mt.c_2<SvodAnalyticsManager> svodAnalyticsManagerProvider,
      mt.c_2<AppsFlyerAnalyticsWrapper> appsFlyerAnalyticsWrapperProvider,
      mt.c_2<AnalyticsTracker> amplitudeAnalyticsWrapperProvider,
      mt.c_2<SubscriptionStatus> userSubscriberInformationProvider,
      mt.c_2<Application> applicationProvider,
      mt.c_2<SessionState> analyticsServiceInitCallbackProvider,
      mt.c_2<Integer> iconResIdProvider, mt.c_2<Integer> smallIconColorResIdProvider) {
    // Passes the providers on in constructor order. Adding a dependency means changing the fields,
    // constructor, get(), this method and newInstance in the same position.
    return new AnalyticsServiceFactory(preferenceAnalyticsProvider, solbeLixWrapperProvider, firebaseAnalyticsWrapperProvider, svodAnalyticsManagerProvider, appsFlyerAnalyticsWrapperProvider, amplitudeAnalyticsWrapperProvider, userSubscriberInformationProvider, applicationProvider, analyticsServiceInitCallbackProvider, iconResIdProvider, smallIconColorResIdProvider);
  }

  // The argument order must match provideAnalyticsService exactly. The two trailing ints are easy
  // to transpose without any compile error.
  public static AnalyticsFacade newInstance(AnalyticsPrefs preferenceAnalytics,
      SolbeLixWrapper solbeLixWrapper, AnalyticsSession firebaseAnalyticsWrapper,
      SvodAnalyticsManager svodAnalyticsManager,
      AppsFlyerAnalyticsWrapper appsFlyerAnalyticsWrapper,
      AnalyticsTracker amplitudeAnalyticsWrapper,
      cq.e_2<SubscriptionStatus> userSubscriberInformation, Application application,
      SessionState analyticsServiceInitCallback, int iconResId, int smallIconColorResId) {
    return p_2.f(AnalyticsModule.INSTANCE.provideAnalyticsService(preferenceAnalytics, solbeLixWrapper, firebaseAnalyticsWrapper, svodAnalyticsManager, appsFlyerAnalyticsWrapper, amplitudeAnalyticsWrapper, userSubscriberInformation, application, analyticsServiceInitCallback, iconResId, smallIconColorResId));
  }
}
