/*
 * Produces a CastConfig by passing a ConfigProvider to NetworkModule.INSTANCE.provideServerConfig.
 * get resolves the provider on each call, and the static provideInstance does the module call and
 * the null check.
 */
package app.di5;

import app.config2.ConfigProvider;
import cast.CastConfig;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Singleton is metadata only; nothing is cached here.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ServerConfigFactory implements Factory<CastConfig> {
  private final Provider<ConfigProvider> serverConfigProvider;

  public ServerConfigFactory(Provider<ConfigProvider> serverConfigProvider) {
    this.serverConfigProvider = serverConfigProvider;
  }

  @Override
  public CastConfig get() {
    return provideInstance(serverConfigProvider.get());
  }

  public static ServerConfigFactory create(Provider<ConfigProvider> serverConfigProvider) {
    return new ServerConfigFactory(serverConfigProvider);
  }

  public static CastConfig provideInstance(ConfigProvider serverConfigProvider) {
    // A null CastConfig from the module makes checkNotNullFromProvides throw a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideServerConfig(serverConfigProvider));
  }
}
