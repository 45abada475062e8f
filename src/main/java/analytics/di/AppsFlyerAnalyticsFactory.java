/*
 * Dagger factory that builds the analytics wrapper from the application Context and a deep-link
 * scheme string. get() takes both from their providers on every call and forwards them through
 * newInstance to AnalyticsModule.provideAppsFlyerWrapper. The two qualifiers listed pick which
 * Context binding and which String binding are injected.
 */
package analytics.di;

import android.content.Context;

import analytics.AppsFlyerAnalyticsWrapper;

import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "net.bravatec.analytics.di.qualifier.DeepLinkSchemeName"})
@ScopeMetadata("javax.inject.Singleton")
public final class AppsFlyerAnalyticsFactory implements dagger.internal.Factory<AppsFlyerAnalyticsWrapper> {
  private final javax.inject.Provider<Context> contextProvider;

  // Qualified String binding. Any String would type-check here, so only the qualifier decides
  // which value arrives.
  private final javax.inject.Provider<String> deepLinkSchemeProvider;

  public AppsFlyerAnalyticsFactory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<String> deepLinkSchemeProvider) {
    this.contextProvider = contextProvider;
    this.deepLinkSchemeProvider = deepLinkSchemeProvider;
  }

  @Override
  public AppsFlyerAnalyticsWrapper get() {
    return newInstance(contextProvider.get(), deepLinkSchemeProvider.get());
  }

  public static AppsFlyerAnalyticsFactory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<String> deepLinkSchemeProvider) {
    return new AppsFlyerAnalyticsFactory(contextProvider, deepLinkSchemeProvider);
  }

  public static AppsFlyerAnalyticsWrapper newInstance(Context context,
      String deepLinkScheme) {
    // Throws NullPointerException if provideAppsFlyerWrapper returns null, rather than passing
    // null on to callers.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideAppsFlyerWrapper(context, deepLinkScheme));
  }
}
