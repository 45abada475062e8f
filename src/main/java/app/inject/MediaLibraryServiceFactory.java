/*
 * Assembles the MediaLibrarySession by eagerly resolving a Service, a SessionPlayer, a
 * CastController, a DefaultMediaSessionCallback and a PendingIntent, wrapping a second
 * SessionPlayer provider in a dagger.Lazy, and passing all six to MediaSessionModule's
 * provideMediaLibrarySession. The eager values are fetched in argument order on every get(); the
 * deferred player is created only if Lazy.get() is called, and then at most once per Lazy.
 */
package app.inject;

import android.app.PendingIntent;
import android.app.Service;
import androidx.media2.common.SessionPlayer;
import androidx.media2.session.MediaLibraryService;
import app.cast.CastController;
import session.DefaultMediaSessionCallback;

/**
 * Builds MediaLibraryService.MediaLibrarySession from six inputs; LibrarySessionFactory consumes this type.
 */
@dagger.internal.ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@dagger.internal.QualifierMetadata({
    "javax.inject.Named"
})
@dagger.internal.DaggerGenerated
public final class MediaLibraryServiceFactory implements dagger.internal.Factory<MediaLibraryService.MediaLibrarySession> {
  private final javax.inject.Provider<Service> serviceProvider;

  // Resolved eagerly on each call, unlike lazyPlayerProvider, which has the same type.
  private final javax.inject.Provider<SessionPlayer> playerProvider;

  // A second SessionPlayer provider; get() is never called on it here, it goes through dagger.internal.DoubleCheck.a
  // instead.
  private final javax.inject.Provider<SessionPlayer> lazyPlayerProvider;

  private final javax.inject.Provider<CastController> controllerProvider;

  // DefaultMediaSessionCallback is the type ServiceComponentFactory builds.
  private final javax.inject.Provider<DefaultMediaSessionCallback> sessionProvider;

  private final javax.inject.Provider<PendingIntent> intentProvider;

  // Stores all six providers without resolving any, so construction creates neither player.
  public MediaLibraryServiceFactory(javax.inject.Provider<Service> serviceProvider,
      javax.inject.Provider<SessionPlayer> playerProvider, javax.inject.Provider<SessionPlayer> lazyPlayerProvider,
      javax.inject.Provider<CastController> controllerProvider,
      javax.inject.Provider<DefaultMediaSessionCallback> sessionProvider,
      javax.inject.Provider<PendingIntent> intentProvider) {
    this.serviceProvider = serviceProvider;
    this.playerProvider = playerProvider;
    this.lazyPlayerProvider = lazyPlayerProvider;
    this.controllerProvider = controllerProvider;
    this.sessionProvider = sessionProvider;
    this.intentProvider = intentProvider;
  }

  @Override
  public MediaLibraryService.MediaLibrarySession get() {
    // A new Lazy wraps the provider on each call, so the deferred player is memoized per built
    // session, not across calls.
    return provide(serviceProvider.get(), playerProvider.get(), dagger.internal.DoubleCheck.lazy(lazyPlayerProvider), controllerProvider.get(), sessionProvider.get(), intentProvider.get());
  }

  public static MediaLibraryServiceFactory create(javax.inject.Provider<Service> serviceProvider,
      javax.inject.Provider<SessionPlayer> playerProvider, javax.inject.Provider<SessionPlayer> lazyPlayerProvider,
      javax.inject.Provider<CastController> controllerProvider,
      javax.inject.Provider<DefaultMediaSessionCallback> sessionProvider,
      javax.inject.Provider<PendingIntent> intentProvider) {
    return new MediaLibraryServiceFactory(serviceProvider, playerProvider, lazyPlayerProvider, controllerProvider, sessionProvider, intentProvider);
  }

  // Static path taking an existing dagger.Lazy, so callers choose how the deferred player is made;
  // a null session from the module throws NullPointerException.
  public static MediaLibraryService.MediaLibrarySession provide(Service service, SessionPlayer player,
      dagger.Lazy<SessionPlayer> lazyPlayer, CastController controller,
      DefaultMediaSessionCallback session, PendingIntent intent) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(MediaSessionModule.INSTANCE.provideMediaLibrarySession(service, player, lazyPlayer, controller, session, intent));
  }
}
