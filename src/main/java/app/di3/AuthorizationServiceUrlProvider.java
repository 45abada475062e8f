package app.di3;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies ConfigModule.getAuthBaseUrl() through p_2.f. The holder class defers creating the
 * shared instance until create() first runs.
 */
@s_2("javax.inject.Singleton")
@r_2("net.bravatec.api.di.qualifier.AuthorizationServiceUrl")
@e_2
public final class AuthorizationServiceUrlProvider implements h_2<String> {
  @Override
  public String get() {
    return provideAuthorizationServiceUrl();
  }

  public static AuthorizationServiceUrlProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideAuthorizationServiceUrl() {
    return Preconditions.checkNotNullFromProvides(ConfigModule.INSTANCE.getAuthBaseUrl());
  }

  private static final class InstanceHolder {
    private static final AuthorizationServiceUrlProvider INSTANCE = new AuthorizationServiceUrlProvider();
  }
}
