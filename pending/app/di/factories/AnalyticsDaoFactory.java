/*
 * Dagger factory for the analytics DAO. get() resolves the database through the stored provider,
 * then provideInstance asks AnalyticsModule to build the DAO from it. Nothing is cached in this
 * class, so each get() call resolves the database and calls the module again.
 */
package app.di.factories;

import app.analytics.db.AnalyticsDao;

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
public final class AnalyticsDaoFactory implements Factory<AnalyticsDao> {
  private final Provider<AnalyticsDatabase> analyticsDatabaseProvider;

  public AnalyticsDaoFactory(Provider<AnalyticsDatabase> analyticsDatabaseProvider) {
    this.analyticsDatabaseProvider = analyticsDatabaseProvider;
  }

  @Override
  public AnalyticsDao get() {
    return provideInstance(analyticsDatabaseProvider.get());
  }

  public static AnalyticsDaoFactory create(Provider<AnalyticsDatabase> analyticsDatabaseProvider) {
    return new AnalyticsDaoFactory(analyticsDatabaseProvider);
  }

  public static AnalyticsDao provideInstance(AnalyticsDatabase analyticsDatabase) {
    // checkNotNullFromProvides throws if the module method returns null, so a null DAO never
    // reaches an injection site.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideAnalyticsDao(analyticsDatabase));
  }
}
