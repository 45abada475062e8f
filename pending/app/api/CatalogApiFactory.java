/*
 * Produces a CatalogApi from a Retrofit. get() reads the Retrofit from sessionProvider, and
 * provideCatalogApi hands it to ServiceModule.INSTANCE.provideCatalogApi. The only state is that
 * provider, which is set once in the constructor.
 */
package app.api;

import app.catalog3.CatalogApi;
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
public final class CatalogApiFactory implements Factory<CatalogApi> {
  private final Provider<Retrofit> sessionProvider;

  public CatalogApiFactory(Provider<Retrofit> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public CatalogApi get() {
    return provideCatalogApi(sessionProvider.get());
  }

  public static CatalogApiFactory create(Provider<Retrofit> sessionProvider) {
    return new CatalogApiFactory(sessionProvider);
  }

  /**
   * A null from the module call becomes a NullPointerException at this point.
   */
  public static CatalogApi provideCatalogApi(Retrofit session) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideCatalogApi(session));
  }
}
