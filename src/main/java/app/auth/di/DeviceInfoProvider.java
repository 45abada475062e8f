/*
 * Builds OAuthPreferences from the application Context, the qualifier recorded above.
 * AuthSessionProvider takes this type as its first argument.
 */
package app.auth.di;

import android.content.Context;

import app.auth.storage.OAuthPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DeviceInfoProvider implements Factory<OAuthPreferences> {
  private final Provider<Context> contextProvider;

  public DeviceInfoProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OAuthPreferences get() {
    // Every get() resolves the Context again and makes a new module call.
    return provideDeviceInfo(contextProvider.get());
  }

  public static DeviceInfoProvider create(Provider<Context> contextProvider) {
    return new DeviceInfoProvider(contextProvider);
  }

  public static OAuthPreferences provideDeviceInfo(Context context) {
    // A null module result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AuthNetworkModule.INSTANCE.provideDeviceInfo(context));
  }
}
