/*
 * Dagger factory that produces AnalyticsPrefs from the application-qualified Context by calling
 * AnalyticsModule.providePreferenceAnalytics. get() pulls a Context from the provider each time.
 */
package analytics.di;

import android.content.Context;

import app.prefs.AnalyticsPrefs;

import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class PreferenceAnalyticsFactory implements dagger.internal.Factory<AnalyticsPrefs> {
  private final javax.inject.Provider<Context> contextProvider;

  public PreferenceAnalyticsFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsPrefs get() {
    return newInstance(contextProvider.get());
  }

  public static PreferenceAnalyticsFactory create(javax.inject.Provider<Context> contextProvider) {
    return new PreferenceAnalyticsFactory(contextProvider);
  }

  public static AnalyticsPrefs newInstance(Context context) {
    // checkNotNullFromProvides turns a null return into NullPointerException, so every
    // AnalyticsPrefs this factory hands out is non-null.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.providePreferenceAnalytics(context));
  }
}
