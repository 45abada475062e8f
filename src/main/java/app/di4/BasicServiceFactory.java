/*
 * Produces a CategoryLoader from an application Context through CategoryLoaderModule's
 * provideContextCategoryLoader, for a service-scoped component.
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
public final class BasicServiceFactory implements Factory<CategoryLoader> {
  // Read only when get() runs, not at construction, so the Context binding may be resolved after
  // this factory is created.
  private final Provider<Context> contextProvider;

  public BasicServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CategoryLoader get() {
    return provideInstance(contextProvider.get());
  }

  public static BasicServiceFactory create(Provider<Context> contextProvider) {
    return new BasicServiceFactory(contextProvider);
  }

  public static CategoryLoader provideInstance(Context context) {
    // Several factories here return CategoryLoader. Only the module method they call tells them
    // apart, so changing this call changes which loader the binding yields.
    return Preconditions.checkNotNullFromProvides(CategoryLoaderModule.INSTANCE.provideContextCategoryLoader(context));
  }
}
