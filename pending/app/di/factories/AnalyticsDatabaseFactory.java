/*
 * Dagger factory for the analytics database, built from an Android Context. get() resolves the
 * context provider and passes the result to provideInstance, which delegates to AnalyticsModule.
 * Because provideInstance is static, it can be called directly with a context, without going
 * through a provider.
 */
package app.di.factories;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import net.bravatec.analytics.svod.AnalyticsDatabase;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsDatabaseFactory implements Factory<AnalyticsDatabase> {
  private final Provider<Context> contextProvider;

  public AnalyticsDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsDatabase get() {
    return provideInstance(contextProvider.get());
  }

  public static AnalyticsDatabaseFactory create(Provider<Context> contextProvider) {
    return new AnalyticsDatabaseFactory(contextProvider);
  }

  public static AnalyticsDatabase provideInstance(Context context) {
    // A null from the module becomes an exception here rather than a null injection.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideAnalyticsDatabase(context));
  }
}
