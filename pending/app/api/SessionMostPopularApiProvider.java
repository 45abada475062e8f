/*
 * Supplies a MostPopularApi by calling ServiceModule.INSTANCE.provideRadioApi with a Retrofit
 * taken from the injected provider at get() time. The static provide method carries the
 * construction and the non-null check, so it can be reused without an instance.
 */
package app.api;

import mostpopular.api.MostPopularApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata("net.bravatec.api.di.qualifier.SessionApi")
@ScopeMetadata("javax.inject.Singleton")
public final class SessionMostPopularApiProvider implements Factory<MostPopularApi> {
  private final Provider<Retrofit> sessionProvider;

  public SessionMostPopularApiProvider(Provider<Retrofit> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static SessionMostPopularApiProvider create(Provider<Retrofit> sessionProvider) {
    return new SessionMostPopularApiProvider(sessionProvider);
  }

  public static MostPopularApi provide(Retrofit session) {
    // A null return from provideRadioApi becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideRadioApi(session));
  }

  @Override
  public MostPopularApi get() {
    return provide(sessionProvider.get());
  }
}
