package app.api;

import app.source.ArtistSource;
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
public final class SessionApiServiceProvider implements h_2<ArtistSource> {
  private final c_2<t_2> sessionProvider;

  public SessionApiServiceProvider(c_2<t_2> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static SessionApiServiceProvider create(c_2<t_2> sessionProvider) {
    return new SessionApiServiceProvider(sessionProvider);
  }

  /**
   * Builds the ArtistSource from the session via ServiceModule.provideRecommendationApi; static,
   * so callers holding a session need no provider instance.
   */
  public static ArtistSource provide(t_2 session) {
    return p_2.f(ServiceModule.INSTANCE.provideRecommendationApi(session));
  }

  @Override
  public ArtistSource get() {
    // Nothing is cached here; every call reads the session provider again.
    return provide(sessionProvider.get());
  }
}
