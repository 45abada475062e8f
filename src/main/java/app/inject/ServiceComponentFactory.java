/*
 * Builds the DefaultMediaSessionCallback from the application Context, a
 * MediaSessionAccessManager, a NotificationActionsManager, an AndroidAutoCallbackHandler and an
 * AudioFocusHelper via MediaSessionModule's provideMediaSessionCallback. All five inputs are
 * resolved in that order on every get(), and the callback it produces is one of the inputs
 * MediaLibraryServiceFactory needs for the library session.
 */
package app.inject;

import android.content.Context;
import app.audiofocus.AudioFocusHelper;
import app.playback.notification.NotificationActionsManager;
import automotive2.AndroidAutoCallbackHandler;
import session.DefaultMediaSessionCallback;
import session.MediaSessionAccessManager;

@dagger.internal.ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@dagger.internal.QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@dagger.internal.DaggerGenerated
public final class ServiceComponentFactory implements dagger.internal.Factory<DefaultMediaSessionCallback> {
  private final javax.inject.Provider<Context> contextProvider;

  // MediaSessionAccessManager is the type NotificationFactory builds.
  private final javax.inject.Provider<MediaSessionAccessManager> notificationProvider;

  private final javax.inject.Provider<NotificationActionsManager> channelProvider;

  // Supplies the AndroidAutoCallbackHandler, passed fourth to the module.
  private final javax.inject.Provider<AndroidAutoCallbackHandler> resourceProvider;

  // AudioFocusHelper is the type ComponentFactory builds, also taken by PlayerFactory and
  // ConfigFactory.
  private final javax.inject.Provider<AudioFocusHelper> configProvider;

  public ServiceComponentFactory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<MediaSessionAccessManager> notificationProvider,
      javax.inject.Provider<NotificationActionsManager> channelProvider,
      javax.inject.Provider<AndroidAutoCallbackHandler> resourceProvider,
      javax.inject.Provider<AudioFocusHelper> configProvider) {
    this.contextProvider = contextProvider;
    this.notificationProvider = notificationProvider;
    this.channelProvider = channelProvider;
    this.resourceProvider = resourceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public DefaultMediaSessionCallback get() {
    // Each provider is asked once per call, in argument order; an exception in an earlier one
    // stops the later ones from being resolved.
    return provide(contextProvider.get(), notificationProvider.get(), channelProvider.get(), resourceProvider.get(), configProvider.get());
  }

  public static ServiceComponentFactory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<MediaSessionAccessManager> notificationProvider,
      javax.inject.Provider<NotificationActionsManager> channelProvider,
      javax.inject.Provider<AndroidAutoCallbackHandler> resourceProvider,
      javax.inject.Provider<AudioFocusHelper> configProvider) {
    return new ServiceComponentFactory(contextProvider, notificationProvider, channelProvider, resourceProvider, configProvider);
  }

  // Direct path with all five values supplied; a null callback from the module throws
  // NullPointerException.
  public static DefaultMediaSessionCallback provide(Context context,
      MediaSessionAccessManager notification, NotificationActionsManager channel,
      AndroidAutoCallbackHandler resource, AudioFocusHelper config) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(MediaSessionModule.INSTANCE.provideMediaSessionCallback(context, notification, channel, resource, config));
  }
}
