/*
 * Turns the application Context into a SecurityConfig by passing it to
 * MediaControllerModule.provideMediaController. The Context provider is resolved on each get, and
 * the factory keeps nothing.
 */
package app.di5;

import android.content.Context;
import cast.SecurityConfig;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppContextServiceFactory implements Factory<SecurityConfig> {
  private final Provider<Context> contextProvider;

  public AppContextServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SecurityConfig get() {
    return provideMediaController(contextProvider.get());
  }

  public static AppContextServiceFactory create(Provider<Context> contextProvider) {
    return new AppContextServiceFactory(contextProvider);
  }

  /**
   * Returns whatever SecurityConfig the module builds from the Context; a null result throws
   * NullPointerException instead of reaching callers.
   */
  public static SecurityConfig provideMediaController(Context context) {
    return Preconditions.checkNotNullFromProvides(MediaControllerModule.INSTANCE.provideMediaController(context));
  }
}
