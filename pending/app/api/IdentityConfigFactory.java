/*
 * Passes a Map<String, String> through ServiceModule.INSTANCE.provideOptionalHeaders. get() reads
 * the map from mapProvider and returns whatever the module method gives back. Unlike the other
 * factories here, the result may be null, since both get() and provideIdentityConfig are marked
 * @Nullable.
 */
package app.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import java.util.Map;
import javax.inject.Provider;
import org.jetbrains.annotations.Nullable;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "net.bravatec.oauth.di.qualifier.IdentityProviderConfigurationOptional",
    "net.bravatec.api.di.qualifier.IdentityProviderConfigurationOptional"
})
@DaggerGenerated
public final class IdentityConfigFactory implements Factory<Map<String, String>> {
  private final Provider<Map<String, String>> mapProvider;

  public IdentityConfigFactory(Provider<Map<String, String>> mapProvider) {
    this.mapProvider = mapProvider;
  }

  @Override
  @Nullable
  public Map<String, String> get() {
    return provideIdentityConfig(mapProvider.get());
  }

  public static IdentityConfigFactory create(Provider<Map<String, String>> mapProvider) {
    return new IdentityConfigFactory(mapProvider);
  }

  @Nullable
  public static Map<String, String> provideIdentityConfig(Map<String, String> map) {
    // There is no checkNotNullFromProvides wrapper here, so a null from provideOptionalHeaders
    // reaches the caller unchanged, and callers have to handle null.
    return ServiceModule.INSTANCE.provideOptionalHeaders(map);
  }
}
