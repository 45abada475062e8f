package app.api;

import app.releases2.ReleaseApi;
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
