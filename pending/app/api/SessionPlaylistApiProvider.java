/*
 * Supplies an AuthorizedPlaylistApi by handing the Retrofit from the injected provider to
 * ServiceModule.INSTANCE.provideAuthorizedPlaylistApi. get() resolves the Retrofit and delegates
 * to the static provide method, which builds and null-checks the result.
 */
package app.api;

import app.playlist.AuthorizedPlaylistApi;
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
public final class SessionPlaylistApiProvider implements Factory<AuthorizedPlaylistApi> {
  private final Provider<Retrofit> sessionProvider;

  public SessionPlaylistApiProvider(Provider<Retrofit> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static SessionPlaylistApiProvider create(Provider<Retrofit> sessionProvider) {
    return new SessionPlaylistApiProvider(sessionProvider);
  }

  public static AuthorizedPlaylistApi provide(Retrofit session) {
    // checkNotNullFromProvides throws NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideAuthorizedPlaylistApi(session));
  }

  @Override
  public AuthorizedPlaylistApi get() {
    // No instance is kept; each call repeats both the lookup and the module call.
    return provide(sessionProvider.get());
  }
}
