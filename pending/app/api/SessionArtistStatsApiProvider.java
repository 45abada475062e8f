/*
 * Supplies an ArtistStatsApi from ServiceModule.INSTANCE.provideSiriusApi, feeding it the Retrofit
 * returned by the injected provider. The static provide method holds the build step; get() only
 * resolves the Retrofit and delegates.
 */
package app.api;

import app.artists.stats.ArtistStatsApi;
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
public final class SessionArtistStatsApiProvider implements Factory<ArtistStatsApi> {
  /**
   * Holds the source of the Retrofit; it is read once per get() call.
   */
  private final Provider<Retrofit> sessionProvider;

  public SessionArtistStatsApiProvider(Provider<Retrofit> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static SessionArtistStatsApiProvider create(Provider<Retrofit> sessionProvider) {
    return new SessionArtistStatsApiProvider(sessionProvider);
  }

  public static ArtistStatsApi provide(Retrofit session) {
    // Throws NullPointerException if provideSiriusApi yields null.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideSiriusApi(session));
  }

  @Override
  public ArtistStatsApi get() {
    return provide(sessionProvider.get());
  }
}
