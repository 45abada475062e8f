/*
 * Supplies a StashRepository by resolving a Retrofit from the injected provider and passing it to
 * the static provide method, which builds the result through
 * ServiceModule.INSTANCE.provideTorraNorApi. get() holds no state beyond the provider, so every
 * call repeats both the lookup and the module call.
 */
package app.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import stash.repository.StashRepository;
import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata("net.bravatec.api.di.qualifier.SessionApi")
@ScopeMetadata("javax.inject.Singleton")
public final class SessionStashRepositoryProvider implements Factory<StashRepository> {
  private final Provider<Retrofit> sessionProvider;

  public SessionStashRepositoryProvider(Provider<Retrofit> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static SessionStashRepositoryProvider create(Provider<Retrofit> sessionProvider) {
    return new SessionStashRepositoryProvider(sessionProvider);
  }

  /**
   * Builds the StashRepository from the session via ServiceModule.provideTorraNorApi; static,
   * so it is usable without a provider instance.
   */
  public static StashRepository provide(Retrofit session) {
    // A null from the module method is rejected with NullPointerException, so callers of provide
    // never see null.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideTorraNorApi(session));
  }

  @Override
  public StashRepository get() {
    return provide(sessionProvider.get());
  }
}
