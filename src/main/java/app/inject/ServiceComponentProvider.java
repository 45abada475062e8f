/*
 * Supplies the service-scoped PatchingSessionCallback from
 * MediaSessionModule.provideMediaSessionSync, fed by a LegacySessionBridge, an ErrorInfoProvider,
 * the PlayerControl and a MediaItemFilter. get() resolves them in that order and hands them to
 * provide. PlayerControlProvider also consumes the LegacySessionBridge, and ReceiverProvider also
 * consumes the PlayerControl.
 */
package app.inject;

import app.playback.core.PlayerControl;
import app.playback.session.ErrorInfoProvider;
import app.playback.session.MediaItemFilter;
import app.playback.session.PatchingSessionCallback;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import session.LegacySessionBridge;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
public final class ServiceComponentProvider implements Factory<PatchingSessionCallback> {
  /**
   * controllerProvider gives the LegacySessionBridge, sessionProvider the ErrorInfoProvider,
   * storeProvider the PlayerControl and handlerProvider the MediaItemFilter; provide's parameters
   * follow the same order.
   */
  private final Provider<LegacySessionBridge> controllerProvider;

  private final Provider<ErrorInfoProvider> sessionProvider;

  private final Provider<PlayerControl> storeProvider;

  private final Provider<MediaItemFilter> handlerProvider;

  public ServiceComponentProvider(Provider<LegacySessionBridge> controllerProvider,
      Provider<ErrorInfoProvider> sessionProvider, Provider<PlayerControl> storeProvider,
      Provider<MediaItemFilter> handlerProvider) {
    this.controllerProvider = controllerProvider;
    this.sessionProvider = sessionProvider;
    this.storeProvider = storeProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public PatchingSessionCallback get() {
    // All four inputs are resolved before the module runs, so an exception from any provider means
    // no callback is built.
    return provide(controllerProvider.get(), sessionProvider.get(), storeProvider.get(), handlerProvider.get());
  }

  public static ServiceComponentProvider create(Provider<LegacySessionBridge> controllerProvider,
      Provider<ErrorInfoProvider> sessionProvider, Provider<PlayerControl> storeProvider,
      Provider<MediaItemFilter> handlerProvider) {
    return new ServiceComponentProvider(controllerProvider, sessionProvider, storeProvider, handlerProvider);
  }

  public static PatchingSessionCallback provide(LegacySessionBridge controller,
      ErrorInfoProvider session, PlayerControl store, MediaItemFilter handler) {
    // A null callback from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(MediaSessionModule.INSTANCE.provideMediaSessionSync(controller, session, store, handler));
  }
}
