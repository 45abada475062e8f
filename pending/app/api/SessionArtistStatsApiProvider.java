package app.api;

import app.artists.stats.ArtistStatsApi;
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
public final class SessionArtistStatsApiProvider implements h_2<ArtistStatsApi> {
  private final c_2<t_2> sessionProvider;

  public SessionArtistStatsApiProvider(c_2<t_2> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static SessionArtistStatsApiProvider create(c_2<t_2> sessionProvider) {
    return new SessionArtistStatsApiProvider(sessionProvider);
  }

  /**
   * Builds the ArtistStatsApi from the session via ServiceModule.provideSiriusApi; static, so it
   * is usable without a provider instance.
   */
  public static ArtistStatsApi provide(t_2 session) {
    return p_2.f(ServiceModule.INSTANCE.provideSiriusApi(session));
  }

  @Override
  public ArtistStatsApi get() {
    // Nothing is cached here; every call reads the session provider again.
    return provide(sessionProvider.get());
  }
}
