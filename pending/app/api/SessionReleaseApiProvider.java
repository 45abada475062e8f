/*
 * Supplies a ReleaseApi by passing a Retrofit, resolved through the injected provider, to
 * ServiceModule.INSTANCE.provideAuthorizedLibraryApi. The static provide method does the build, so
 * it can be invoked directly with a Retrofit.
 */
package app.api;

import app.releases2.ReleaseApi;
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
public final class SessionReleaseApiProvider implements Factory<ReleaseApi> {
  private final Provider<Retrofit> sessionProvider;

  public SessionReleaseApiProvider(Provider<Retrofit> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static SessionReleaseApiProvider create(Provider<Retrofit> sessionProvider) {
    return new SessionReleaseApiProvider(sessionProvider);
  }

  public static ReleaseApi provide(Retrofit session) {
    // Throws NullPointerException rather than returning null if provideAuthorizedLibraryApi gives
    // null.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideAuthorizedLibraryApi(session));
  }

  @Override
  public ReleaseApi get() {
    return provide(sessionProvider.get());
  }
}
