/*
 * Supplies StashApi to the dependency graph. get() pulls a Session from its provider and passes it
 * to ApiModule.INSTANCE.createApi, and a null result is rejected. The factory keeps no instance,
 * so reusing one StashApi is left to the component that applies the singleton scope.
 */
package app.di.factories;

import app.app.session.Session;
import app.network.api.StashApi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ApiServiceFactory implements Factory<StashApi> {
  private final Provider<Session> retrofitProvider;

  public ApiServiceFactory(Provider<Session> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StashApi get() {
    return provideApiService(retrofitProvider.get());
  }

  public static ApiServiceFactory create(Provider<Session> retrofitProvider) {
    return new ApiServiceFactory(retrofitProvider);
  }

  /**
   * Public and static, so a caller that already holds a Session can get the API without a factory
   * instance.
   */
  public static StashApi provideApiService(Session retrofit) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.createApi(retrofit));
  }
}
