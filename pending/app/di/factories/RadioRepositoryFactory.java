/*
 * Supplies an AuthTokenProvider by handing an OkHttpClient and an ArtistSource to
 * RepositoryModule.provideRadioRepository. get() resolves both providers on each call, and the
 * module result is checked for null before it is returned.
 */
package app.di.factories;

import app.account.AuthTokenProvider;
import app.source.ArtistSource;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RadioRepositoryFactory implements Factory<AuthTokenProvider> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * The field and parameter names describe a radio service while the type is ArtistSource; the
   * binding is matched by the type alone.
   */
  private final Provider<ArtistSource> radioServiceProvider;

  public RadioRepositoryFactory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<ArtistSource> radioServiceProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.radioServiceProvider = radioServiceProvider;
  }

  @Override
  public AuthTokenProvider get() {
    // OkHttpClient is fetched before ArtistSource, so a failure while building the client stops
    // the call before ArtistSource is requested.
    return provideRadioRepository(okHttpClientProvider.get(), radioServiceProvider.get());
  }

  public static RadioRepositoryFactory create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<ArtistSource> radioServiceProvider) {
    return new RadioRepositoryFactory(okHttpClientProvider, radioServiceProvider);
  }

  public static AuthTokenProvider provideRadioRepository(OkHttpClient okHttpClient,
      ArtistSource radioService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideRadioRepository(okHttpClient, radioService));
  }
}
