/*
 * Supplies a PlaylistApi2 from a Retrofit. get() pulls the Retrofit from sessionProvider, and
 * providePlaylistApi hands it to ServiceModule.INSTANCE.provideStashCollectionApi. When tracing
 * this binding, search for that module method name rather than the factory name.
 */
package app.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import app.playlist2.PlaylistApi2;
import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.api.di.qualifier.SessionApi")
@DaggerGenerated
public final class PlaylistApiFactory implements Factory<PlaylistApi2> {
  private final Provider<Retrofit> sessionProvider;

  public PlaylistApiFactory(Provider<Retrofit> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public PlaylistApi2 get() {
    return providePlaylistApi(sessionProvider.get());
  }

  public static PlaylistApiFactory create(Provider<Retrofit> sessionProvider) {
    return new PlaylistApiFactory(sessionProvider);
  }

  /**
   * Throws NullPointerException if provideStashCollectionApi returns null.
   */
  public static PlaylistApi2 providePlaylistApi(Retrofit session) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideStashCollectionApi(session));
  }
}
