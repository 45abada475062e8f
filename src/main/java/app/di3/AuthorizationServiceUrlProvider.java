/*
 * Supplies the authorization service base URL as a String from ConfigModule.getAuthBaseUrl(). The
 * static provideAuthorizationServiceUrl does the work, and get() forwards to it so both paths
 * share one null check; the URL is re-read on each call.
 */
package app.di3;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies ConfigModule.getAuthBaseUrl() through Preconditions.f. The holder class defers creating the
 * shared instance until create() first runs.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.api.di.qualifier.AuthorizationServiceUrl")
@DaggerGenerated
public final class AuthorizationServiceUrlProvider implements Factory<String> {
  @Override
  public String get() {
    return provideAuthorizationServiceUrl();
  }

  public static AuthorizationServiceUrlProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideAuthorizationServiceUrl() {
    // checkNotNullFromProvides throws a NullPointerException if getAuthBaseUrl() returns null.
    return Preconditions.checkNotNullFromProvides(ConfigModule.INSTANCE.getAuthBaseUrl());
  }

  private static final class InstanceHolder {
    private static final AuthorizationServiceUrlProvider INSTANCE = new AuthorizationServiceUrlProvider();
  }
}
