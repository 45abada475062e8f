package app.inject;

import android.app.PendingIntent;
import android.app.Service;
import androidx.media2.common.SessionPlayer;
import androidx.media2.session.MediaLibraryService;
import app.cast.CastController;
import session.DefaultMediaSessionCallback;

/**
 * Builds MediaLibraryService.a_2 from six inputs; LibrarySessionFactory consumes this type.
 */
@jr.s_2("dagger.hilt.android.scopes.ServiceScoped")
@jr.r_2({
    "javax.inject.Named"
})
@jr.e_2
public final class MediaLibraryServiceFactory implements jr.h_2<MediaLibraryService.a_2> {
  private final mt.c_2<Service> serviceProvider;

  private final mt.c_2<SessionPlayer> playerProvider;

  // A second SessionPlayer provider; get() is never called on it here, it goes through jr.g_2.a
  // instead.
  private final mt.c_2<SessionPlayer> lazyPlayerProvider;

  private final mt.c_2<CastController> controllerProvider;

  private final mt.c_2<DefaultMediaSessionCallback> sessionProvider;

  private final mt.c_2<PendingIntent> intentProvider;

  public MediaLibraryServiceFactory(mt.c_2<Service> serviceProvider,
      mt.c_2<SessionPlayer> playerProvider, mt.c_2<SessionPlayer> lazyPlayerProvider,
      mt.c_2<CastController> controllerProvider,
      mt.c_2<DefaultMediaSessionCallback> sessionProvider,
      mt.c_2<PendingIntent> intentProvider) {
    this.serviceProvider = serviceProvider;
    this.playerProvider = playerProvider;
    this.lazyPlayerProvider = lazyPlayerProvider;
    this.controllerProvider = controllerProvider;
    this.sessionProvider = sessionProvider;
    this.intentProvider = intentProvider;
  }

  // Five providers are resolved on each call, left to right; only lazyPlayerProvider is not.
  @Override
  public MediaLibraryService.a_2 get() {
    return provide(serviceProvider.get(), playerProvider.get(), jr.g_2.a(lazyPlayerProvider), controllerProvider.get(), sessionProvider.get(), intentProvider.get());
  }

  public static MediaLibraryServiceFactory create(mt.c_2<Service> serviceProvider,
      mt.c_2<SessionPlayer> playerProvider, mt.c_2<SessionPlayer> lazyPlayerProvider,
      mt.c_2<CastController> controllerProvider,
      mt.c_2<DefaultMediaSessionCallback> sessionProvider,
      mt.c_2<PendingIntent> intentProvider) {
    return new MediaLibraryServiceFactory(serviceProvider, playerProvider, lazyPlayerProvider, controllerProvider, sessionProvider, intentProvider);
  }

  // player and lazyPlayer share the type SessionPlayer, so swapping them still compiles; keep the
  // resolved one second and the wrapped one third.
  public static MediaLibraryService.a_2 provide(Service service, SessionPlayer player,
      cq.e_2<SessionPlayer> lazyPlayer, CastController controller,
      DefaultMediaSessionCallback session, PendingIntent intent) {
    return jr.p_2.f(MediaSessionModule.instance.provideMediaLibrarySession(service, player, lazyPlayer, controller, session, intent));
  }
}
