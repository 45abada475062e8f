package app.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import stash.repository.StashRepository;
import retrofit2.Retrofit;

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
