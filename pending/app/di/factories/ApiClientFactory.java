/*
 * Builds the ApiClient binding. get() pulls a Context, UserPreferences and VolleyUserTokenProvider
 * from their providers and hands them to the static provideApiClient, which asks
 * RepositoryModule.INSTANCE.provideSerializedStorage for the object. Nothing is cached here: every
 * get() fetches fresh dependencies and calls the module again. Keeping one instance for the
 * Singleton scope named in the metadata is left to the component that owns this factory.
 */
package app.di.factories;

import android.content.Context;

import app.backend.ApiClient;
import app.preferences.UserPreferences;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import net.bravatec.livephish.backend.VolleyUserTokenProvider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApiClientFactory implements Factory<ApiClient> {
  private final Provider<Context> contextProvider;

  private final Provider<UserPreferences> userStorageProvider;

  private final Provider<VolleyUserTokenProvider> volleyUserTokenProvider;

  public ApiClientFactory(Provider<Context> contextProvider,
      Provider<UserPreferences> userStorageProvider,
      Provider<VolleyUserTokenProvider> volleyUserTokenProvider) {
    this.contextProvider = contextProvider;
    this.userStorageProvider = userStorageProvider;
    this.volleyUserTokenProvider = volleyUserTokenProvider;
  }

  @Override
  public ApiClient get() {
    // Dependencies are resolved in argument order, context first, and if any provider throws, the
    // module method is never reached.
    return provideApiClient(contextProvider.get(), userStorageProvider.get(), volleyUserTokenProvider.get());
  }

  public static ApiClientFactory create(Provider<Context> contextProvider,
      Provider<UserPreferences> userStorageProvider,
      Provider<VolleyUserTokenProvider> volleyUserTokenProvider) {
    return new ApiClientFactory(contextProvider, userStorageProvider, volleyUserTokenProvider);
  }

  public static ApiClient provideApiClient(Context context, UserPreferences userStorage,
      VolleyUserTokenProvider volleyUserTokenProvider) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers never receive null from this binding.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideSerializedStorage(context, userStorage, volleyUserTokenProvider));
  }
}
