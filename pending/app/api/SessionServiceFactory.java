/*
 * Supplies a SubscriptionRepository from a Retrofit. get() reads the Retrofit from
 * sessionProvider, and provideSessionService hands it to
 * ServiceModule.INSTANCE.provideSubscriptionApi. The factory name, the returned type and the
 * module method name all differ, so trace this binding by the module method.
 */
package app.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import retrofit2.Retrofit;
import billing4.SubscriptionRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.api.di.qualifier.SessionApi")
@DaggerGenerated
public final class SessionServiceFactory implements Factory<SubscriptionRepository> {
  private final Provider<Retrofit> sessionProvider;

  public SessionServiceFactory(Provider<Retrofit> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public SubscriptionRepository get() {
    return provideSessionService(sessionProvider.get());
  }

  public static SessionServiceFactory create(Provider<Retrofit> sessionProvider) {
    return new SessionServiceFactory(sessionProvider);
  }

  /**
   * Throws NullPointerException when provideSubscriptionApi returns null.
   */
  public static SubscriptionRepository provideSessionService(Retrofit session) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideSubscriptionApi(session));
  }
}
