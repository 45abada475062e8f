/*
 * Supplies an ArtistSearchService by passing a Retrofit, obtained from the injected provider when
 * get() runs, to ServiceModule.INSTANCE.provideRecentlyPlayedApi. The static provide method
 * performs the build and can be called directly with an existing Retrofit.
 */
package app.api;

import app.search.ArtistSearchService;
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
public final class SessionArtistSearchServiceProvider implements Factory<ArtistSearchService> {
  private final Provider<Retrofit> sessionProvider;

  public SessionArtistSearchServiceProvider(Provider<Retrofit> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static SessionArtistSearchServiceProvider create(Provider<Retrofit> sessionProvider) {
    return new SessionArtistSearchServiceProvider(sessionProvider);
  }

  public static ArtistSearchService provide(Retrofit session) {
    // A null result from provideRecentlyPlayedApi throws NullPointerException here rather than
    // reaching the injection site.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideRecentlyPlayedApi(session));
  }

  @Override
  public ArtistSearchService get() {
    return provide(sessionProvider.get());
  }
}
