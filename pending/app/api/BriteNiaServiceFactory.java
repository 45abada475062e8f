/*
 * Supplies a BriteNiaService. get() takes a Retrofit from sessionProvider, and
 * provideBriteNiaService builds the service from it through the ServiceModule singleton. Calling
 * the static method directly skips the provider but still applies the same null check.
 */
package app.api;

import app.britenia.BriteNiaService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * BriteNiaService comes from provideCatalogSearchApi on the SessionApi-qualified Retrofit.
 * Search for that method name when tracing this binding.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.api.di.qualifier.SessionApi")
@DaggerGenerated
public final class BriteNiaServiceFactory implements Factory<BriteNiaService> {
  private final Provider<Retrofit> sessionProvider;

  public BriteNiaServiceFactory(Provider<Retrofit> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public BriteNiaService get() {
    return provideBriteNiaService(sessionProvider.get());
  }

  public static BriteNiaServiceFactory create(Provider<Retrofit> sessionProvider) {
    return new BriteNiaServiceFactory(sessionProvider);
  }

  /**
   * Throws NullPointerException if the module returns null, so injection sites never get a null
   * BriteNiaService.
   */
  public static BriteNiaService provideBriteNiaService(Retrofit session) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideCatalogSearchApi(session));
  }
}
