/*
 * Builds an ArtistApi from a Retrofit. get() pulls the Retrofit from sessionProvider and hands it
 * to provideArtistApi, which delegates to ServiceModule.INSTANCE.provideFollowArtistApi. The
 * factory holds only that provider and caches nothing, so every get() repeats the module call.
 */
package app.api;

import app.artists.api.ArtistApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.api.di.qualifier.SessionApi")
@DaggerGenerated
public final class ArtistApiFactory implements Factory<ArtistApi> {
  private final Provider<Retrofit> sessionProvider;

  public ArtistApiFactory(Provider<Retrofit> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ArtistApi get() {
    return provideArtistApi(sessionProvider.get());
  }

  public static ArtistApiFactory create(Provider<Retrofit> sessionProvider) {
    return new ArtistApiFactory(sessionProvider);
  }

  /**
   * If the module method returns null, a NullPointerException is thrown here and the null never
   * reaches the caller.
   */
  public static ArtistApi provideArtistApi(Retrofit session) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideFollowArtistApi(session));
  }
}
