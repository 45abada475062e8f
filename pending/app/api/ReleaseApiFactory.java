/*
 * Supplies a ReleaseApi from a Retrofit. get() takes the Retrofit from sessionProvider, and
 * provideReleaseApi passes it to ServiceModule.INSTANCE.provideStashApi. Because the module method
 * name differs from the factory name, search for provideStashApi when tracing.
 */
package app.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import release.ReleaseApi;
import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.api.di.qualifier.SessionApi")
@DaggerGenerated
public final class ReleaseApiFactory implements Factory<ReleaseApi> {
  private final Provider<Retrofit> sessionProvider;

  public ReleaseApiFactory(Provider<Retrofit> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ReleaseApi get() {
    return provideReleaseApi(sessionProvider.get());
  }

  public static ReleaseApiFactory create(Provider<Retrofit> sessionProvider) {
    return new ReleaseApiFactory(sessionProvider);
  }

  /**
   * A null from provideStashApi ends in a NullPointerException.
   */
  public static ReleaseApi provideReleaseApi(Retrofit session) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideStashApi(session));
  }
}
