/*
 * Produces a CategoryLoader backed by a MostPopularApi for a service-scoped component, by passing
 * the resolved API to CategoryLoaderModule.
 */
package app.di4;

import app.automotive.CategoryLoader;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import mostpopular.api.MostPopularApi;

/**
 * The empty QualifierMetadata means the MostPopularApi dependency is unqualified. The loader comes
 * from provideTalmeTorLoader.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TalmeTorServiceFactory implements Factory<CategoryLoader> {
  // Stores the provider so the MostPopularApi is resolved only when a loader is requested, once
  // per get() call.
  private final Provider<MostPopularApi> talmeTorServiceProvider;

  public TalmeTorServiceFactory(Provider<MostPopularApi> talmeTorServiceProvider) {
    this.talmeTorServiceProvider = talmeTorServiceProvider;
  }

  @Override
  public CategoryLoader get() {
    return provideInstance(talmeTorServiceProvider.get());
  }

  // Each call returns a new factory around the given provider; nothing is shared between them.
  public static TalmeTorServiceFactory create(Provider<MostPopularApi> talmeTorServiceProvider) {
    return new TalmeTorServiceFactory(talmeTorServiceProvider);
  }

  public static CategoryLoader provideInstance(MostPopularApi talmeTorService) {
    // A null loader from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(CategoryLoaderModule.INSTANCE.provideTalmeTorLoader(talmeTorService));
  }
}
