/*
 * Exposes Resources as a singleton-scoped binding by passing the Context from contextProvider to
 * ResourcesModule.provideResources; the qualifier metadata records ApplicationContext for that
 * Context.
 */
package app.di3;

import android.content.Context;
import android.content.res.Resources;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ResourcesProvider implements Factory<Resources> {
  private final Provider<Context> contextProvider;

  public ResourcesProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    return provideResources(contextProvider.get());
  }

  public static ResourcesProvider create(Provider<Context> contextProvider) {
    return new ResourcesProvider(contextProvider);
  }

  public static Resources provideResources(Context context) {
    // A null Resources from the module throws NullPointerException here; the factory keeps
    // nothing, so each get() calls the module again.
    return Preconditions.checkNotNullFromProvides(ResourcesModule.INSTANCE.provideResources(context));
  }
}
