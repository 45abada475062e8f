/*
 * Supplies the service-scoped MediaButtonHandler by passing the application Context and a
 * NotificationSpec to NotificationModule2.provideNotificationIconAdapter. The NotificationSpec is
 * the same type that ExoPlayerProvider and PlayerViewProvider consume.
 */
package app.inject;

import android.content.Context;
import app.playback.notification.MediaButtonHandler;
import cast.NotificationSpec;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class MediaNotificationProvider implements Factory<MediaButtonHandler> {
  private final Provider<Context> contextProvider;

  /**
   * preferenceProvider supplies the NotificationSpec.
   */
  private final Provider<NotificationSpec> preferenceProvider;

  public MediaNotificationProvider(Provider<Context> contextProvider,
      Provider<NotificationSpec> preferenceProvider) {
    this.contextProvider = contextProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public MediaButtonHandler get() {
    // Context is resolved before the spec, and both are resolved on every call.
    return provide(contextProvider.get(), preferenceProvider.get());
  }

  public static MediaNotificationProvider create(Provider<Context> contextProvider,
      Provider<NotificationSpec> preferenceProvider) {
    return new MediaNotificationProvider(contextProvider, preferenceProvider);
  }

  public static MediaButtonHandler provide(Context context, NotificationSpec preference) {
    // A null handler from the module fails with NullPointerException.
    return Preconditions.checkNotNullFromProvides(NotificationModule2.INSTANCE.provideNotificationIconAdapter(context, preference));
  }
}
