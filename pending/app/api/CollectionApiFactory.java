/*
 * Builds a CollectionApi from a Retrofit. get() obtains the Retrofit from sessionProvider, and
 * provideCollectionApi hands it to ServiceModule.INSTANCE.provideCollectionApi. The static method
 * also works on its own, given any Retrofit, with the same null check.
 */
package app.api;

import collection.CollectionApi;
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
public final class CollectionApiFactory implements Factory<CollectionApi> {
  private final Provider<Retrofit> sessionProvider;

  public CollectionApiFactory(Provider<Retrofit> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public CollectionApi get() {
    return provideCollectionApi(sessionProvider.get());
  }

  public static CollectionApiFactory create(Provider<Retrofit> sessionProvider) {
    return new CollectionApiFactory(sessionProvider);
  }

  /**
   * A null CollectionApi from the module is turned into a NullPointerException.
   */
  public static CollectionApi provideCollectionApi(Retrofit session) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideCollectionApi(session));
  }
}
