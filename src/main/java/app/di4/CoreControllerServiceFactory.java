/*
 * Produces a CategoryLoader backed only by the CatalogRepository, through CategoryLoaderModule's
 * provideCoreQueueLoader, in the service-scoped component.
 */
package app.di4;

import app.automotive.CategoryLoader;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import net.bravatec.livephish.core.CatalogRepository;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoreControllerServiceFactory implements Factory<CategoryLoader> {
  // Unqualified, matching the empty QualifierMetadata, so any plain CatalogRepository binding
  // satisfies it.
  private final Provider<CatalogRepository> coreControllerProvider;

  public CoreControllerServiceFactory(Provider<CatalogRepository> coreControllerProvider) {
    this.coreControllerProvider = coreControllerProvider;
  }

  @Override
  public CategoryLoader get() {
    // Fetches the repository, then delegates. An exception from the provider propagates unchanged
    // and no loader is built.
    return provideInstance(coreControllerProvider.get());
  }

  public static CoreControllerServiceFactory create(Provider<CatalogRepository> coreControllerProvider) {
    return new CoreControllerServiceFactory(coreControllerProvider);
  }

  public static CategoryLoader provideInstance(CatalogRepository coreController) {
    // A null loader from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(CategoryLoaderModule.INSTANCE.provideCoreQueueLoader(coreController));
  }
}
