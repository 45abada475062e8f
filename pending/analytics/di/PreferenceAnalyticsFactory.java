package analytics.di;

import android.content.Context;

import app.prefs.AnalyticsPrefs;

import jr.p_2;
import jr.r_2;
import jr.s_2;

/**
 * Builds AnalyticsPrefs from the application context through providePreferenceAnalytics in
 * AnalyticsModule, reading the context on each get().
 */
@jr.e_2
@r_2("dagger.hilt.android.qualifiers.ApplicationContext")
@s_2("javax.inject.Singleton")
public final class PreferenceAnalyticsFactory implements jr.h_2<AnalyticsPrefs> {
  private final mt.c_2<Context> contextProvider;

  public PreferenceAnalyticsFactory(mt.c_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsPrefs get() {
    return newInstance(contextProvider.get());
  }

  public static PreferenceAnalyticsFactory create(mt.c_2<Context> contextProvider) {
    return new PreferenceAnalyticsFactory(contextProvider);
  }

  public static AnalyticsPrefs newInstance(Context context) {
    return p_2.f(AnalyticsModule.INSTANCE.providePreferenceAnalytics(context));
  }
}
