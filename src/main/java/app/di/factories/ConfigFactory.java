/*
 * Supplies AnalyticsTracker by passing the Context from its provider to
 * ServicesModule.provideApplicationStore and returning the checked result.
 */
package app.di.factories;

import android.content.Context;

import app.core.AnalyticsTracker;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ConfigFactory implements Factory<AnalyticsTracker> {
  /**
   * Unlike in DataSourceFactoryProvider and PlaybackServiceFactory, the metadata here lists no
   * qualifier, so this is the unqualified Context binding.
   */
  private final Provider<Context> contextProvider;

  public ConfigFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsTracker get() {
    return provideConfig(contextProvider.get());
  }

  public static ConfigFactory create(Provider<Context> contextProvider) {
    return new ConfigFactory(contextProvider);
  }

  public static AnalyticsTracker provideConfig(Context context) {
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideApplicationStore(context));
  }
}
