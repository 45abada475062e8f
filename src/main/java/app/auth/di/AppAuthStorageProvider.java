/*
 * Builds an SsoAuthorizationManager from an application Context and an AuthConfig by handing both
 * to AuthNetworkModule.INSTANCE. Each get() pulls fresh values from the two providers and passes
 * them to the static provide method, which rejects a null result.
 */
package app.auth.di;

import android.content.Context;

import auth.AuthConfig;
import auth.SsoAuthorizationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppAuthStorageProvider implements Factory<SsoAuthorizationManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthConfig> configProvider;

  public AppAuthStorageProvider(Provider<Context> contextProvider,
      Provider<AuthConfig> configProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public SsoAuthorizationManager get() {
    // Resolves both dependencies on every call. This factory keeps no instance, so repeated get()
    // calls reach the module each time.
    return provideSsoAuthorizationManager(contextProvider.get(), configProvider.get());
  }

  public static AppAuthStorageProvider create(Provider<Context> contextProvider,
      Provider<AuthConfig> configProvider) {
    return new AppAuthStorageProvider(contextProvider, configProvider);
  }

  public static SsoAuthorizationManager provideSsoAuthorizationManager(Context context,
      AuthConfig config) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // caller never receives null from here.
    return Preconditions.checkNotNullFromProvides(AuthNetworkModule.INSTANCE.provideSsoAuthorizationManager(context, config));
  }
}
