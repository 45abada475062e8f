/*
 * Provides an AuthorizationApi from a Retrofit. get() asks sessionProvider for the Retrofit, and
 * provideAuthorizationApi passes it to ServiceModule.INSTANCE.provideAuthorizationApi. The static
 * method can also be called directly when a Retrofit is already in hand, and it applies the same
 * null check.
 */
package app.api;

import authorization.AuthorizationApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.api.di.qualifier.SessionApi")
@DaggerGenerated
public final class AuthorizationApiFactory implements Factory<AuthorizationApi> {
  private final Provider<Retrofit> sessionProvider;

  public AuthorizationApiFactory(Provider<Retrofit> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public AuthorizationApi get() {
    return provideAuthorizationApi(sessionProvider.get());
  }

  public static AuthorizationApiFactory create(Provider<Retrofit> sessionProvider) {
    return new AuthorizationApiFactory(sessionProvider);
  }

  /**
   * Rejects a null from the module method with a NullPointerException.
   */
  public static AuthorizationApi provideAuthorizationApi(Retrofit session) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideAuthorizationApi(session));
  }
}
