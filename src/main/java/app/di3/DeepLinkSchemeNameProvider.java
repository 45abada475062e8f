/*
 * Provides the string qualified as DeepLinkSchemeName, taken from
 * ConfigModule.getStorageNamespace; it has no dependencies and every create() returns the same
 * factory.
 */
package app.di3;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.analytics.di.qualifier.DeepLinkSchemeName")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeepLinkSchemeNameProvider implements Factory<String> {
  @Override
  public String get() {
    return provideDeepLinkSchemeName();
  }

  public static DeepLinkSchemeNameProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideDeepLinkSchemeName() {
    // Throws NullPointerException when the module returns null, so injected sites always receive a
    // string.
    return Preconditions.checkNotNullFromProvides(ConfigModule.INSTANCE.getStorageNamespace());
  }

  private static final class InstanceHolder {
    private static final DeepLinkSchemeNameProvider INSTANCE = new DeepLinkSchemeNameProvider();
  }
}
