package app.api;

import app.playlist.AuthorizedPlaylistApi;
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
public final class SessionPlaylistApiProvider implements h_2<AuthorizedPlaylistApi> {
  private final c_2<t_2> sessionProvider;

  public SessionPlaylistApiProvider(c_2<t_2> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static SessionPlaylistApiProvider create(c_2<t_2> sessionProvider) {
    return new SessionPlaylistApiProvider(sessionProvider);
  }

  /**
   * Builds the AuthorizedPlaylistApi from the session via
   * ServiceModule.provideAuthorizedPlaylistApi; static, so it is usable without a provider
   * instance.
   */
  public static AuthorizedPlaylistApi provide(t_2 session) {
    return p_2.f(ServiceModule.INSTANCE.provideAuthorizedPlaylistApi(session));
  }

  @Override
  public AuthorizedPlaylistApi get() {
    // Nothing is cached here; every call reads the session provider again.
    return provide(sessionProvider.get());
  }
}
