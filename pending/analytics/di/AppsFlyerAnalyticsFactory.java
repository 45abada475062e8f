package analytics.di;

import android.content.Context;

import analytics.AppsFlyerAnalyticsWrapper;

import jr.p_2;
import jr.r_2;
import jr.s_2;

/**
 * Builds the AppsFlyer wrapper from the application context and the string qualified as
 * DeepLinkSchemeName.
 */
@jr.e_2
@r_2({"dagger.hilt.android.qualifiers.ApplicationContext", "net.bravatec.analytics.di.qualifier.DeepLinkSchemeName"})
@s_2("javax.inject.Singleton")
public final class AppsFlyerAnalyticsFactory implements jr.h_2<AppsFlyerAnalyticsWrapper> {
  private final mt.c_2<Context> contextProvider;

  private final mt.c_2<String> deepLinkSchemeProvider;

  public AppsFlyerAnalyticsFactory(mt.c_2<Context> contextProvider,
      mt.c_2<String> deepLinkSchemeProvider) {
    this.contextProvider = contextProvider;
    this.deepLinkSchemeProvider = deepLinkSchemeProvider;
  }

  @Override
  public AppsFlyerAnalyticsWrapper get() {
    // Both providers are read on every call, and the scheme string is passed through unchanged.
    return newInstance(contextProvider.get(), deepLinkSchemeProvider.get());
  }

  public static AppsFlyerAnalyticsFactory create(mt.c_2<Context> contextProvider,
      mt.c_2<String> deepLinkSchemeProvider) {
    return new AppsFlyerAnalyticsFactory(contextProvider, deepLinkSchemeProvider);
  }

  public static AppsFlyerAnalyticsWrapper newInstance(Context context,
      String deepLinkScheme) {
    return p_2.f(AnalyticsModule.INSTANCE.provideAppsFlyerWrapper(context, deepLinkScheme));
  }
}
