/*
 * Supplies an ArtistSource built by ServiceModule.INSTANCE.provideRecommendationApi from a
 * Retrofit resolved through the injected provider. get() fetches the Retrofit and forwards it to
 * the static provide method, which does the construction and the null check.
 */
package app.api;

import app.source.ArtistSource;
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
public final class SessionApiServiceProvider implements Factory<ArtistSource> {
  private final Provider<Retrofit> sessionProvider;

  public SessionApiServiceProvider(Provider<Retrofit> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static SessionApiServiceProvider create(Provider<Retrofit> sessionProvider) {
    return new SessionApiServiceProvider(sessionProvider);
  }

  public static ArtistSource provide(Retrofit session) {
    // Fails with NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideRecommendationApi(session));
  }

  @Override
  public ArtistSource get() {
    // The provider is consulted on every call; this class stores no built instance.
    return provide(sessionProvider.get());
  }
}
