package app.api;

import app.playlist.AuthorizedPlaylistApi;
import jr.e_2;
import jr.h_2;
import jr.p_2;
import jr.r_2;
import jr.s_2;
import mt.c_2;
import wd0.t_2;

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
