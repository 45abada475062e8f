/*
 * Exposes a DefaultPlaybackManager as the VolumeController through AudioFocusModule's
 * bindPlaybackManager, resolving the manager on each get().
 */
package app.inject;

import app.audiofocus.VolumeController;
import app.playback.core2.DefaultPlaybackManager;

@dagger.internal.ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@dagger.internal.QualifierMetadata
@dagger.internal.DaggerGenerated
public final class SettingsFactory implements dagger.internal.Factory<VolumeController> {
  /**
   * The only input; the VolumeController produced here is the type ComponentFactory takes second.
   */
  private final javax.inject.Provider<DefaultPlaybackManager> settingsProvider;

  public SettingsFactory(javax.inject.Provider<DefaultPlaybackManager> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public VolumeController get() {
    return provide(settingsProvider.get());
  }

  public static SettingsFactory create(javax.inject.Provider<DefaultPlaybackManager> settingsProvider) {
    return new SettingsFactory(settingsProvider);
  }

  /**
   * Static path with a manager in hand; a null result throws NullPointerException.
   */
  public static VolumeController provide(DefaultPlaybackManager settings) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AudioFocusModule.INSTANCE.bindPlaybackManager(settings));
  }
}
