package app.api;

import app.search.ArtistSearchService;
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
public final class SessionArtistSearchServiceProvider implements h_2<ArtistSearchService> {
  private final c_2<t_2> sessionProvider;

  public SessionArtistSearchServiceProvider(c_2<t_2> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static SessionArtistSearchServiceProvider create(c_2<t_2> sessionProvider) {
    return new SessionArtistSearchServiceProvider(sessionProvider);
  }

  /**
   * Builds the ArtistSearchService from the session via ServiceModule.provideRecentlyPlayedApi;
   * static, so it is usable without a provider instance.
   */
  public static ArtistSearchService provide(t_2 session) {
    return p_2.f(ServiceModule.INSTANCE.provideRecentlyPlayedApi(session));
  }

  @Override
  public ArtistSearchService get() {
    // Nothing is cached here; every call reads the session provider again.
    return provide(sessionProvider.get());
  }
}
