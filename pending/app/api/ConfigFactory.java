/*
 * Builds an AuthHeaderInterceptor from a DeviceInfo. get() pulls DeviceInfo from
 * deviceInfoProvider, and provideConfig passes it to
 * ServiceModule.INSTANCE.provideAnalyticsInterceptor. The OkHttp client factories in this package
 * take an AuthHeaderInterceptor of this same type.
 */
package app.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.analytics.DeviceInfo;
import app.http.AuthHeaderInterceptor;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ConfigFactory implements Factory<AuthHeaderInterceptor> {
  private final Provider<DeviceInfo> deviceInfoProvider;

  public ConfigFactory(Provider<DeviceInfo> deviceInfoProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public AuthHeaderInterceptor get() {
    return provideConfig(deviceInfoProvider.get());
  }

  public static ConfigFactory create(Provider<DeviceInfo> deviceInfoProvider) {
    return new ConfigFactory(deviceInfoProvider);
  }

  /**
   * Rejects a null interceptor with a NullPointerException.
   */
  public static AuthHeaderInterceptor provideConfig(DeviceInfo deviceInfo) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideAnalyticsInterceptor(deviceInfo));
  }
}
