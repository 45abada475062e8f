/*
 * Produces a CategoryLoader from the application Context alone, through CategoryLoaderModule's
 * provideStaticCategoryLoader.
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

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContextServiceFactory implements Factory<CategoryLoader> {
  private final Provider<Context> contextProvider;

  public ContextServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CategoryLoader get() {
    // Asks the provider for the Context on every call. This factory caches nothing, so each get()
    // yields a loader freshly built by the module.
    return provideInstance(contextProvider.get());
  }

  public static ContextServiceFactory create(Provider<Context> contextProvider) {
    return new ContextServiceFactory(contextProvider);
  }

  public static CategoryLoader provideInstance(Context context) {
    // Takes the same input as BasicServiceFactory but calls a different module method, so the two
    // bindings can return different loaders for the same Context.
    return Preconditions.checkNotNullFromProvides(CategoryLoaderModule.INSTANCE.provideStaticCategoryLoader(context));
  }
}
