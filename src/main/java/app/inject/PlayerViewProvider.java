/*
 * Supplies the PlayerNotificationManager.MediaDescriptionAdapter that is one of
 * ExoPlayerProvider's input types. NotificationModule2.provideMediaDescriptionAdapter builds it
 * from the NotificationSpec and an ArtworkBitmapProvider. get() resolves the spec, then the
 * artwork provider, and routes both through the static provide.
 */
package app.inject;

import app.playback.notification.ArtworkBitmapProvider;
import cast.NotificationSpec;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * No qualifier is recorded for this binding or its inputs, unlike ExoPlayerProvider, whose Context
 * carries ApplicationContext.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
public final class PlayerViewProvider implements Factory<PlayerNotificationManager.MediaDescriptionAdapter> {
  private final Provider<NotificationSpec> configProvider;

  /**
   * stateProvider supplies the ArtworkBitmapProvider that provide receives as state.
   */
  private final Provider<ArtworkBitmapProvider> stateProvider;

  public PlayerViewProvider(Provider<NotificationSpec> configProvider,
      Provider<ArtworkBitmapProvider> stateProvider) {
    this.configProvider = configProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public PlayerNotificationManager.MediaDescriptionAdapter get() {
    // Both providers are resolved on every call; no adapter is kept here.
    return provide(configProvider.get(), stateProvider.get());
  }

  public static PlayerViewProvider create(Provider<NotificationSpec> configProvider,
      Provider<ArtworkBitmapProvider> stateProvider) {
    return new PlayerViewProvider(configProvider, stateProvider);
  }

  /**
   * A null PlayerNotificationManager.MediaDescriptionAdapter from provideMediaDescriptionAdapter throws NullPointerException instead of
   * being injected.
   */
  public static PlayerNotificationManager.MediaDescriptionAdapter provide(NotificationSpec config,
      ArtworkBitmapProvider state) {
    return Preconditions.checkNotNullFromProvides(NotificationModule2.INSTANCE.provideMediaDescriptionAdapter(config, state));
  }
}
