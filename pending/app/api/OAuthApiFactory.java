/*
 * Produces an OAuthApi from a Retrofit. get() reads the Retrofit from sessionProvider, and
 * provideOAuthApi delegates to ServiceModule.INSTANCE.provideOAuthApi. The provider field is the
 * only state, and it is set in the constructor.
 */
package app.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import oauth.OAuthApi;
import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.api.di.qualifier.SessionApi")
@DaggerGenerated
public final class OAuthApiFactory implements Factory<OAuthApi> {
  private final Provider<Retrofit> sessionProvider;

  public OAuthApiFactory(Provider<Retrofit> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public OAuthApi get() {
    return provideOAuthApi(sessionProvider.get());
  }

  public static OAuthApiFactory create(Provider<Retrofit> sessionProvider) {
    return new OAuthApiFactory(sessionProvider);
  }

  /**
   * A null OAuthApi from the module is rejected with NullPointerException.
   */
  public static OAuthApi provideOAuthApi(Retrofit session) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideOAuthApi(session));
  }
}
