/*
 * Supplies the PlayerNotificationManager.CustomActionReceiver, one of the input types of
 * ExoPlayerProvider. It is built by NotificationModule2.provideNotificationBuilder from the
 * application Context, the CastController and a NotificationActionsManager. Each get() resolves
 * the three providers in that order and keeps no instance.
 */
package app.inject;

import android.content.Context;
import app.cast.CastController;
import app.playback.notification.NotificationActionsManager;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ExoPlayerViewProvider implements Factory<PlayerNotificationManager.CustomActionReceiver> {
  private final Provider<Context> contextProvider;

  /**
   * sessionProvider supplies the CastController, the type ServiceHelperProvider produces from a
   * DefaultCastSessionManager.
   */
  private final Provider<CastController> sessionProvider;

  /**
   * serviceProvider supplies the NotificationActionsManager.
   */
  private final Provider<NotificationActionsManager> serviceProvider;

  public ExoPlayerViewProvider(Provider<Context> contextProvider,
      Provider<CastController> sessionProvider,
      Provider<NotificationActionsManager> serviceProvider) {
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PlayerNotificationManager.CustomActionReceiver get() {
    return provide(contextProvider.get(), sessionProvider.get(), serviceProvider.get());
  }

  public static ExoPlayerViewProvider create(Provider<Context> contextProvider,
      Provider<CastController> sessionProvider,
      Provider<NotificationActionsManager> serviceProvider) {
    return new ExoPlayerViewProvider(contextProvider, sessionProvider, serviceProvider);
  }

  public static PlayerNotificationManager.CustomActionReceiver provide(Context context, CastController session,
      NotificationActionsManager service) {
    // A null receiver from the module throws NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(NotificationModule2.INSTANCE.provideNotificationBuilder(context, session, service));
  }
}
