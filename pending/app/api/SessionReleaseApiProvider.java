package app.api;

import app.releases2.ReleaseApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import retrofit2.Retrofit;

@e_2
@r_2("net.bravatec.api.di.qualifier.SessionApi")
@s_2("javax.inject.Singleton")
public final class SessionReleaseApiProvider implements h_2<ReleaseApi> {
  private final c_2<t_2> sessionProvider;

  public SessionReleaseApiProvider(c_2<t_2> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static SessionReleaseApiProvider create(c_2<t_2> sessionProvider) {
    return new SessionReleaseApiProvider(sessionProvider);
  }

  /**
   * Builds the ReleaseApi from the session via ServiceModule.provideAuthorizedLibraryApi; static,
   * so it is usable without a provider instance.
   */
  public static ReleaseApi provide(t_2 session) {
    return p_2.f(ServiceModule.INSTANCE.provideAuthorizedLibraryApi(session));
  }

  @Override
  public ReleaseApi get() {
    // Nothing is cached here; each call reads the session provider again.
    return provide(sessionProvider.get());
  }
}
