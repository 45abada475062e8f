package app.api;

import jr.e_2;
import jr.h_2;
import jr.p_2;
import jr.r_2;
import jr.s_2;
import mt.c_2;
import stash.repository.StashRepository;
import wd0.t_2;

@e_2
@r_2("net.bravatec.api.di.qualifier.SessionApi")
@s_2("javax.inject.Singleton")
public final class SessionStashRepositoryProvider implements h_2<StashRepository> {
  private final c_2<t_2> sessionProvider;

  public SessionStashRepositoryProvider(c_2<t_2> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static SessionStashRepositoryProvider create(c_2<t_2> sessionProvider) {
    return new SessionStashRepositoryProvider(sessionProvider);
  }

  /**
   * Builds the StashRepository from the session via ServiceModule.provideTorraNorApi; static,
   * so it is usable without a provider instance.
   */
  public static StashRepository provide(t_2 session) {
    return p_2.f(ServiceModule.INSTANCE.provideTorraNorApi(session));
  }

  @Override
  public StashRepository get() {
    // Nothing is cached here; every call reads the session provider again.
    return provide(sessionProvider.get());
  }
}
