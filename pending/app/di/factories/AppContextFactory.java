/*
 * Supplies a Context by handing the Application from its provider to an AppModule's
 * provideContext, so the result is the application context. It holds a module instance, passed in
 * at construction, because provideContext is an instance method and not reached through a static
 * INSTANCE.
 */
package app.di.factories;

import android.app.Application;
import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppContextFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext(module, applicationProvider.get());
  }

  public static AppContextFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppContextFactory(module, applicationProvider);
  }

  public static Context provideContext(AppModule instance, Application application) {
    // A null from the module throws here instead of entering the graph as the Context binding.
    return Preconditions.checkNotNullFromProvides(instance.provideContext(application));
  }
}
