/*
 * Produces a CategoryLoader from the application Context, the CatalogRepository and a
 * PlaybackPermissionsSource, through CategoryLoaderModule's provideCoreCategoryLoader in the
 * service-scoped component. get() resolves the three providers in order and forwards them to the
 * static provideInstance, which null-checks the module's result.
 */
package app.di4;

import android.content.Context;

import app.automotive.CategoryLoader;
import app.playback.permissions.PlaybackPermissionsSource;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import net.bravatec.livephish.core.CatalogRepository;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlaybackServiceFactory2 implements Factory<CategoryLoader> {
  private final Provider<Context> contextProvider;

  private final Provider<CatalogRepository> coreControllerProvider;

  // Holds a Provider. In provideInstance, the parameter of the same name is the resolved
  // PlaybackPermissionsSource value, not a provider.
  private final Provider<PlaybackPermissionsSource> featurePolicyProvider;

  public PlaybackServiceFactory2(Provider<Context> contextProvider,
      Provider<CatalogRepository> coreControllerProvider,
      Provider<PlaybackPermissionsSource> featurePolicyProvider) {
    this.contextProvider = contextProvider;
    this.coreControllerProvider = coreControllerProvider;
    this.featurePolicyProvider = featurePolicyProvider;
  }

  @Override
  public CategoryLoader get() {
    // Only the Context is qualified, with ApplicationContext; the repository and the permissions
    // source are plain bindings.
    return provideInstance(contextProvider.get(), coreControllerProvider.get(), featurePolicyProvider.get());
  }

  public static PlaybackServiceFactory2 create(Provider<Context> contextProvider,
      Provider<CatalogRepository> coreControllerProvider,
      Provider<PlaybackPermissionsSource> featurePolicyProvider) {
    return new PlaybackServiceFactory2(contextProvider, coreControllerProvider, featurePolicyProvider);
  }

  public static CategoryLoader provideInstance(Context context, CatalogRepository coreController,
      PlaybackPermissionsSource featurePolicyProvider) {
    // Among the CategoryLoader factories here, this is the only module method that takes a
    // permissions source.
    return Preconditions.checkNotNullFromProvides(CategoryLoaderModule.INSTANCE.provideCoreCategoryLoader(context, coreController, featurePolicyProvider));
  }
}
