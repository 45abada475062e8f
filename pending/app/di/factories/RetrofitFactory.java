/*
 * Dagger factory producing the Retrofit instance. get() resolves a Retrofit.Builder, and
 * provideInstance passes it to NetworkModule.provideSession. Each get() call runs the module
 * method again, because this class keeps no instance.
 */
package app.di.factories;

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
public final class RetrofitFactory implements Factory<Retrofit> {
  private final Provider<Retrofit.Builder> builderProvider;

  public RetrofitFactory(Provider<Retrofit.Builder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(builderProvider.get());
  }

  public static RetrofitFactory create(Provider<Retrofit.Builder> builderProvider) {
    return new RetrofitFactory(builderProvider);
  }

  public static Retrofit provideInstance(Retrofit.Builder builder) {
    // A null result from the module throws here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSession(builder));
  }
}
