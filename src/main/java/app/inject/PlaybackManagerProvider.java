/*
 * Builds the singleton RemoteVolumeController from a MediaRouter and the CastController via
 * CastModule.provideRemoteVolumeController. Its MediaRouter input is the type AudioManagerProvider
 * yields. ControllerProvider and SessionPlayerProvider consume its output.
 */
package app.inject;

import app.cast.CastController;
import app.playback.cast.RemoteVolumeController;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import androidx.mediarouter.media.MediaRouter;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PlaybackManagerProvider implements Factory<RemoteVolumeController> {
  /**
   * appProvider supplies the MediaRouter and repositoryProvider the CastController.
   */
  private final Provider<MediaRouter> appProvider;

  private final Provider<CastController> repositoryProvider;

  public PlaybackManagerProvider(Provider<MediaRouter> appProvider,
      Provider<CastController> repositoryProvider) {
    this.appProvider = appProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RemoteVolumeController get() {
    // MediaRouter is resolved before the CastController.
    return provide(appProvider.get(), repositoryProvider.get());
  }

  public static PlaybackManagerProvider create(Provider<MediaRouter> appProvider,
      Provider<CastController> repositoryProvider) {
    return new PlaybackManagerProvider(appProvider, repositoryProvider);
  }

  public static RemoteVolumeController provide(MediaRouter app, CastController repository) {
    // A null controller from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(CastModule.INSTANCE.provideRemoteVolumeController(app, repository));
  }
}
