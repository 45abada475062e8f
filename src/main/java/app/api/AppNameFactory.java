/*
 * Produces a String from the application Context and another String by calling
 * OkHttpModule.INSTANCE.provideUserAgent. get() resolves both providers, and provideAppName does
 * the module call and the null check.
 */
package app.api;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "net.bravatec.app_common.di.qualifier.UserAgent",
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "net.bravatec.app_common.di.qualifier.AppName"
})
@DaggerGenerated
public final class AppNameFactory implements Factory<String> {
  private final Provider<Context> contextProvider;

  private final Provider<String> nameProvider;

  public AppNameFactory(Provider<Context> contextProvider, Provider<String> nameProvider) {
    this.contextProvider = contextProvider;
    this.nameProvider = nameProvider;
  }

  @Override
  public String get() {
    // Java evaluates arguments left to right, so contextProvider is asked before nameProvider, and
    // an exception from the first means the second is never asked.
    return provideAppName(contextProvider.get(), nameProvider.get());
  }

  public static AppNameFactory create(Provider<Context> contextProvider,
      Provider<String> nameProvider) {
    return new AppNameFactory(contextProvider, nameProvider);
  }

  // Throws NullPointerException when provideUserAgent returns null.
  public static String provideAppName(Context context, String name) {
    return Preconditions.checkNotNullFromProvides(OkHttpModule.INSTANCE.provideUserAgent(context, name));
  }
}
