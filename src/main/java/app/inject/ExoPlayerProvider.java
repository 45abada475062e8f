/*
 * Assembles the PlayerNotificationManager through NotificationModule2.provideNotificationManager.
 * get() resolves its six inputs in constructor order and passes them positionally to the static
 * provide: the application Context, NotificationSpec, PlaybackNotificationListener,
 * MediaDescriptionAdapter, CustomActionReceiver and PlaybackTransferManager. In this package,
 * PlayerViewProvider produces the adapter type and ExoPlayerViewProvider produces the receiver
 * type. MediaSessionCallbackProvider and PlayerControlProvider in turn take a
 * PlayerNotificationManager as input.
 */
package app.inject;

import android.content.Context;
import app.playback.notification.PlaybackNotificationListener;
import cast.NotificationSpec;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import playback.PlaybackTransferManager;

/**
 * Service-scoped PlayerNotificationManager built from six dependencies, including the nested types PlayerNotificationManager.MediaDescriptionAdapter and PlayerNotificationManager.CustomActionReceiver,
 * which come from their own bindings.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ExoPlayerProvider implements Factory<PlayerNotificationManager> {
  private final Provider<Context> contextProvider;

  /**
   * configProvider supplies the NotificationSpec, which MediaNotificationProvider and
   * PlayerViewProvider also consume.
   */
  private final Provider<NotificationSpec> configProvider;

  /**
   * controllerProvider supplies the PlaybackNotificationListener, the type ServiceNotifierProvider
   * builds from the Service.
   */
  private final Provider<PlaybackNotificationListener> controllerProvider;

  /**
   * viewProvider holds the MediaDescriptionAdapter supplier and playerViewProvider the
   * CustomActionReceiver supplier; provide takes them in that same order.
   */
  private final Provider<PlayerNotificationManager.MediaDescriptionAdapter> viewProvider;

  private final Provider<PlayerNotificationManager.CustomActionReceiver> playerViewProvider;

  /**
   * sessionProvider supplies the PlaybackTransferManager whose nested TransferListener type is
   * built by MediaSessionCallbackProvider.
   */
  private final Provider<PlaybackTransferManager> sessionProvider;

  public ExoPlayerProvider(Provider<Context> contextProvider,
      Provider<NotificationSpec> configProvider,
      Provider<PlaybackNotificationListener> controllerProvider, Provider<PlayerNotificationManager.MediaDescriptionAdapter> viewProvider,
      Provider<PlayerNotificationManager.CustomActionReceiver> playerViewProvider, Provider<PlaybackTransferManager> sessionProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.controllerProvider = controllerProvider;
    this.viewProvider = viewProvider;
    this.playerViewProvider = playerViewProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public PlayerNotificationManager get() {
    // The six arguments must stay aligned with provide's parameters; the two nested
    // PlayerNotificationManager types are adjacent, and each must go to its own slot.
    return provide(contextProvider.get(), configProvider.get(), controllerProvider.get(), viewProvider.get(), playerViewProvider.get(), sessionProvider.get());
  }

  public static ExoPlayerProvider create(Provider<Context> contextProvider,
      Provider<NotificationSpec> configProvider,
      Provider<PlaybackNotificationListener> controllerProvider, Provider<PlayerNotificationManager.MediaDescriptionAdapter> viewProvider,
      Provider<PlayerNotificationManager.CustomActionReceiver> playerViewProvider, Provider<PlaybackTransferManager> sessionProvider) {
    return new ExoPlayerProvider(contextProvider, configProvider, controllerProvider, viewProvider, playerViewProvider, sessionProvider);
  }

  public static PlayerNotificationManager provide(Context context, NotificationSpec config,
      PlaybackNotificationListener controller, PlayerNotificationManager.MediaDescriptionAdapter view, PlayerNotificationManager.CustomActionReceiver playerView,
      PlaybackTransferManager session) {
    // A null manager from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(NotificationModule2.INSTANCE.provideNotificationManager(context, config, controller, view, playerView, session));
  }
}
