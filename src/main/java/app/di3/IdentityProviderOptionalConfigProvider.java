/*
 * Provides a nullable string map qualified as IdentityProviderConfigurationOptional, read from
 * ConfigModule.getDefaultHeaders, through one shared factory with no dependencies.
 */
package app.di3;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import java.util.Map;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.api.di.qualifier.IdentityProviderConfigurationOptional")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class IdentityProviderOptionalConfigProvider implements Factory<Map<String, String>> {
  @Override
  @org.jetbrains.annotations.Nullable
  public Map<String, String> get() {
    // Marked Nullable because the value below is passed on without a check.
    return provideIdentityProviderConfiguration();
  }

  public static IdentityProviderOptionalConfigProvider create() {
    return InstanceHolder.INSTANCE;
  }

  @org.jetbrains.annotations.Nullable
  public static Map<String, String> provideIdentityProviderConfiguration() {
    // Unlike the other config factories in this package, no checkNotNullFromProvides wraps this
    // call, so a null map reaches the injection site and consumers must handle it.
    return ConfigModule.INSTANCE.getDefaultHeaders();
  }

  private static final class InstanceHolder {
    private static final IdentityProviderOptionalConfigProvider INSTANCE = new IdentityProviderOptionalConfigProvider();
  }
}
