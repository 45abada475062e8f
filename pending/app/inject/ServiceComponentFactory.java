package app.inject;

import android.content.Context;
import app.audiofocus.AudioFocusHelper;
import app.playback.notification.NotificationActionsManager;
import automotive2.AndroidAutoCallbackHandler;
import session.DefaultMediaSessionCallback;
import session.MediaSessionAccessManager;

/**
 * Assembles DefaultMediaSessionCallback from five collaborators, including the AudioFocusHelper
 * and MediaSessionAccessManager types built by ComponentFactory and NotificationFactory.
 */
@jr.s_2("dagger.hilt.android.scopes.ServiceScoped")
@jr.r_2({
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@jr.e_2
public final class ServiceComponentFactory implements jr.h_2<DefaultMediaSessionCallback> {
  private final mt.c_2<Context> contextProvider;

  private final mt.c_2<MediaSessionAccessManager> notificationProvider;

  private final mt.c_2<NotificationActionsManager> channelProvider;

  private final mt.c_2<AndroidAutoCallbackHandler> resourceProvider;

  private final mt.c_2<AudioFocusHelper> configProvider;

  public ServiceComponentFactory(mt.c_2<Context> contextProvider,
      mt.c_2<MediaSessionAccessManager> notificationProvider,
      mt.c_2<NotificationActionsManager> channelProvider,
      mt.c_2<AndroidAutoCallbackHandler> resourceProvider,
      mt.c_2<AudioFocusHelper> configProvider) {
    this.contextProvider = contextProvider;
    this.notificationProvider = notificationProvider;
    this.channelProvider = channelProvider;
    this.resourceProvider = resourceProvider;
    this.configProvider = configProvider;
  }

  // All five providers are resolved on each call, left to right: Context, access manager,
  // notification actions, Android Auto handler, then focus helper.
  @Override
  public DefaultMediaSessionCallback get() {
    return provide(contextProvider.get(), notificationProvider.get(), channelProvider.get(), resourceProvider.get(), configProvider.get());
  }

  public static ServiceComponentFactory create(mt.c_2<Context> contextProvider,
      mt.c_2<MediaSessionAccessManager> notificationProvider,
      mt.c_2<NotificationActionsManager> channelProvider,
      mt.c_2<AndroidAutoCallbackHandler> resourceProvider,
      mt.c_2<AudioFocusHelper> configProvider) {
    return new ServiceComponentFactory(contextProvider, notificationProvider, channelProvider, resourceProvider, configProvider);
  }

  // The five parameter types are distinct, so a reordered argument list fails to compile rather
  // than passing a wrong object.
  public static DefaultMediaSessionCallback provide(Context context,
      MediaSessionAccessManager notification, NotificationActionsManager channel,
      AndroidAutoCallbackHandler resource, AudioFocusHelper config) {
    return jr.p_2.f(MediaSessionModule.instance.provideMediaSessionCallback(context, notification, channel, resource, config));
  }
}
