/*
 * Produces a CategoryLoader from the application Context plus the CatalogRepository, through
 * CategoryLoaderModule's provideMediaCategoryLoader. get() resolves both providers in order,
 * Context first, and passes them to provideInstance, which null-checks the module's result.
 */
package app.di4;

import android.content.Context;

import app.automotive.CategoryLoader;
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
public final class CoreServiceFactory2 implements Factory<CategoryLoader> {
  // Must be the ApplicationContext-qualified Context. The repository provider beside it is
  // unqualified.
  private final Provider<Context> contextProvider;

  private final Provider<CatalogRepository> coreControllerProvider;

  public CoreServiceFactory2(Provider<Context> contextProvider,
      Provider<CatalogRepository> coreControllerProvider) {
    this.contextProvider = contextProvider;
    this.coreControllerProvider = coreControllerProvider;
  }

  @Override
  public CategoryLoader get() {
    return provideInstance(contextProvider.get(), coreControllerProvider.get());
  }

  public static CoreServiceFactory2 create(Provider<Context> contextProvider,
      Provider<CatalogRepository> coreControllerProvider) {
    return new CoreServiceFactory2(contextProvider, coreControllerProvider);
  }

  public static CategoryLoader provideInstance(Context context, CatalogRepository coreController) {
    // The argument order matches the module method. The two parameter types differ, so swapping
    // them fails to compile rather than binding the wrong values.
    return Preconditions.checkNotNullFromProvides(CategoryLoaderModule.INSTANCE.provideMediaCategoryLoader(context, coreController));
  }
}
