/*
 * Produces a LibraryApi from a Retrofit. get() fetches the Retrofit from sessionProvider, and
 * provideLibraryApi hands it to ServiceModule.INSTANCE.provideLibraryApi. Nothing is cached, so
 * each get() repeats the module call.
 */
package app.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import library.LibraryApi;
import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("net.bravatec.api.di.qualifier.SessionApi")
@DaggerGenerated
public final class LibraryApiFactory implements Factory<LibraryApi> {
  private final Provider<Retrofit> sessionProvider;

  public LibraryApiFactory(Provider<Retrofit> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public LibraryApi get() {
    return provideLibraryApi(sessionProvider.get());
  }

  public static LibraryApiFactory create(Provider<Retrofit> sessionProvider) {
    return new LibraryApiFactory(sessionProvider);
  }

  /**
   * Throws NullPointerException when the module returns null.
   */
  public static LibraryApi provideLibraryApi(Retrofit session) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideLibraryApi(session));
  }
}
