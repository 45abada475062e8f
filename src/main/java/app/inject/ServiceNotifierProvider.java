/*
 * Creates the service-scoped PlaybackNotificationListener through
 * NotificationModule2.provideNotificationServiceListener from the Service, the application Context
 * and a FocusStatus. ExoPlayerProvider passes this listener into the notification manager.
 */
package app.inject;

import android.app.Service;
import android.content.Context;
import app.audiofocus.FocusStatus;
import app.playback.notification.PlaybackNotificationListener;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ServiceNotifierProvider implements Factory<PlaybackNotificationListener> {
  private final Provider<Service> serviceProvider;

  /**
   * The Context here is resolved separately from the Service; the recorded ApplicationContext
   * qualifier applies to it, not to the Service.
   */
  private final Provider<Context> contextProvider;

  /**
   * launcherProvider supplies the FocusStatus.
   */
  private final Provider<FocusStatus> launcherProvider;

  public ServiceNotifierProvider(Provider<Service> serviceProvider,
      Provider<Context> contextProvider, Provider<FocusStatus> launcherProvider) {
    this.serviceProvider = serviceProvider;
    this.contextProvider = contextProvider;
    this.launcherProvider = launcherProvider;
  }

  @Override
  public PlaybackNotificationListener get() {
    // The Service is resolved first, then the Context, then the FocusStatus.
    return provide(serviceProvider.get(), contextProvider.get(), launcherProvider.get());
  }

  public static ServiceNotifierProvider create(Provider<Service> serviceProvider,
      Provider<Context> contextProvider, Provider<FocusStatus> launcherProvider) {
    return new ServiceNotifierProvider(serviceProvider, contextProvider, launcherProvider);
  }

  public static PlaybackNotificationListener provide(Service service, Context context,
      FocusStatus launcher) {
    // A null listener from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(NotificationModule2.INSTANCE.provideNotificationServiceListener(service, context, launcher));
  }
}
