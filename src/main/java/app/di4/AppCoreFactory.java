/*
 * Builds the RestoreInfoProvider binding by taking an application Context, UserPreferences,
 * CatalogRepository and MediaItemConverter from their providers and handing them to
 * UserStreamingModule's provideUserStreamLinker. The providers are stored at construction and read
 * only inside get(), so the dependencies are resolved lazily, once per get() call. Callers that
 * already hold the four objects can use the static provideInstance and skip the providers.
 */
package app.di4;

import android.content.Context;

import app.playback.media.MediaItemConverter;
import app.preferences.UserPreferences;
import cast.restore.RestoreInfoProvider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import net.bravatec.livephish.core.CatalogRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppCoreFactory implements Factory<RestoreInfoProvider> {
  // Must yield the Context bound under the ApplicationContext qualifier, as the QualifierMetadata
  // records. An unqualified Context binding does not satisfy it.
  private final Provider<Context> contextProvider;

  private final Provider<UserPreferences> userStorageProvider;

  private final Provider<CatalogRepository> coreControllerProvider;

  private final Provider<MediaItemConverter> mediaItemConverterProvider;

  public AppCoreFactory(Provider<Context> contextProvider, Provider<UserPreferences> userStorageProvider,
      Provider<CatalogRepository> coreControllerProvider,
      Provider<MediaItemConverter> mediaItemConverterProvider) {
    this.contextProvider = contextProvider;
    this.userStorageProvider = userStorageProvider;
    this.coreControllerProvider = coreControllerProvider;
    this.mediaItemConverterProvider = mediaItemConverterProvider;
  }

  @Override
  public RestoreInfoProvider get() {
    // Java evaluates arguments left to right, so the providers are asked in this order. If one
    // throws, the later ones are not queried and no RestoreInfoProvider is built.
    return provideInstance(contextProvider.get(), userStorageProvider.get(), coreControllerProvider.get(), mediaItemConverterProvider.get());
  }

  public static AppCoreFactory create(Provider<Context> contextProvider,
      Provider<UserPreferences> userStorageProvider, Provider<CatalogRepository> coreControllerProvider,
      Provider<MediaItemConverter> mediaItemConverterProvider) {
    return new AppCoreFactory(contextProvider, userStorageProvider, coreControllerProvider, mediaItemConverterProvider);
  }

  public static RestoreInfoProvider provideInstance(Context context, UserPreferences userStorage,
      CatalogRepository coreController, MediaItemConverter mediaItemConverter) {
    return Preconditions.checkNotNullFromProvides(UserStreamingModule.INSTANCE.provideUserStreamLinker(context, userStorage, coreController, mediaItemConverter));
  }
}
