/*
 * Dagger factory that turns a Retrofit instance into the ContainerApi service by delegating to
 * NetworkModule. get() resolves Retrofit first, so asking for the API also asks the Retrofit
 * provider each time.
 */
package app.di.factories;

import app.network.api.ContainerApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ApiServiceFactory2 implements Factory<ContainerApi> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceFactory2(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ContainerApi get() {
    return provideInstance(retrofitProvider.get());
  }

  public static ApiServiceFactory2 create(Provider<Retrofit> retrofitProvider) {
    return new ApiServiceFactory2(retrofitProvider);
  }

  public static ContainerApi provideInstance(Retrofit retrofit) {
    // Throws if NetworkModule returns null instead of a service object.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideContainerApi(retrofit));
  }
}
