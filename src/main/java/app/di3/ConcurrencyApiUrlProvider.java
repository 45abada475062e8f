/*
 * Provides the string qualified as ConcurrencyApiUrl, taken from ConfigModule.getStreamBaseUrl, as
 * a singleton-scoped binding that needs no dependencies.
 */
package app.di3;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.daltenix.di.ConcurrencyApiUrl")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConcurrencyApiUrlProvider implements Factory<String> {
  @Override
  public String get() {
    return provideConcurrencyApiUrl();
  }

  // Every call returns the one holder instance, built when InstanceHolder is first loaded.
  public static ConcurrencyApiUrlProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideConcurrencyApiUrl() {
    // A null URL throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(ConfigModule.INSTANCE.getStreamBaseUrl());
  }

  private static final class InstanceHolder {
    private static final ConcurrencyApiUrlProvider INSTANCE = new ConcurrencyApiUrlProvider();
  }
}
