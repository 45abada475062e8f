/*
 * Derives the FocusStatus from the AudioFocusHelper through AudioFocusModule's
 * bindAudioFocusStatus, so the status comes from whichever helper the provider yields on each
 * get().
 */
package app.inject;

import app.audiofocus.AudioFocusHelper;
import app.audiofocus.FocusStatus;

@dagger.internal.ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@dagger.internal.QualifierMetadata
@dagger.internal.DaggerGenerated
public final class ConfigFactory implements dagger.internal.Factory<FocusStatus> {
  private final javax.inject.Provider<AudioFocusHelper> configProvider;

  public ConfigFactory(javax.inject.Provider<AudioFocusHelper> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public FocusStatus get() {
    return provide(configProvider.get());
  }

  public static ConfigFactory create(javax.inject.Provider<AudioFocusHelper> configProvider) {
    return new ConfigFactory(configProvider);
  }

  /**
   * With no provider involved, the caller decides which helper instance the status is read from; a
   * null result throws NullPointerException.
   */
  public static FocusStatus provide(AudioFocusHelper config) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AudioFocusModule.INSTANCE.bindAudioFocusStatus(config));
  }
}
