/*
 * Builds the MediaSessionAccessManager from the application Context and a SecurityConfig via
 * MediaSessionModule's provideMediaSessionAccessManager, resolving both on every get().
 */
package app.inject;

import android.content.Context;
import cast.SecurityConfig;
import session.MediaSessionAccessManager;

@dagger.internal.ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@dagger.internal.QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@dagger.internal.DaggerGenerated
public final class NotificationFactory implements dagger.internal.Factory<MediaSessionAccessManager> {
  private final javax.inject.Provider<Context> contextProvider;

  // SecurityConfig input; the manager built from it is the type ServiceComponentFactory takes as
  // its second input.
  private final javax.inject.Provider<SecurityConfig> settingsProvider;

  public NotificationFactory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<SecurityConfig> settingsProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public MediaSessionAccessManager get() {
    // Context is resolved before SecurityConfig; no instance is cached, even though the class
    // records a service scope.
    return provide(contextProvider.get(), settingsProvider.get());
  }

  public static NotificationFactory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<SecurityConfig> settingsProvider) {
    return new NotificationFactory(contextProvider, settingsProvider);
  }

  // Skips the providers for callers holding both values; a null manager throws
  // NullPointerException.
  public static MediaSessionAccessManager provide(Context context, SecurityConfig settings) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(MediaSessionModule.INSTANCE.provideMediaSessionAccessManager(context, settings));
  }
}
