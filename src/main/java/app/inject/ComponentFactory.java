/*
 * Builds the AudioFocusHelper by pulling the application Context, a VolumeController and ExoPlayer
 * AudioAttributes from providers and handing them to AudioFocusModule's provideAudioFocusHelper.
 * The resulting AudioFocusHelper is the input type of ConfigFactory, PlayerFactory and
 * ServiceComponentFactory.
 */
package app.inject;

import android.content.Context;
import app.audiofocus.AudioFocusHelper;
import app.audiofocus.VolumeController;

@dagger.internal.ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@dagger.internal.QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@dagger.internal.DaggerGenerated
public final class ComponentFactory implements dagger.internal.Factory<AudioFocusHelper> {
  private final javax.inject.Provider<Context> contextProvider;

  // Second argument to the module method; VolumeController is the type SettingsFactory returns.
  private final javax.inject.Provider<VolumeController> settingsProvider;

  private final javax.inject.Provider<com.google.android.exoplayer2.audio.AudioAttributes> dependencyProvider;

  public ComponentFactory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<VolumeController> settingsProvider,
      javax.inject.Provider<com.google.android.exoplayer2.audio.AudioAttributes> dependencyProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.dependencyProvider = dependencyProvider;
  }

  // Context, VolumeController and com.google.android.exoplayer2.audio.AudioAttributes are resolved in that order on each call, with no caching
  // here.
  @Override
  public AudioFocusHelper get() {
    return provide(contextProvider.get(), settingsProvider.get(), dependencyProvider.get());
  }

  public static ComponentFactory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<VolumeController> settingsProvider,
      javax.inject.Provider<com.google.android.exoplayer2.audio.AudioAttributes> dependencyProvider) {
    return new ComponentFactory(contextProvider, settingsProvider, dependencyProvider);
  }

  // Static path that skips the providers; arguments go to the module in the order given, and a
  // null result throws NullPointerException.
  public static AudioFocusHelper provide(Context context, VolumeController settings,
      com.google.android.exoplayer2.audio.AudioAttributes dependency) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AudioFocusModule.INSTANCE.provideAudioFocusHelper(context, settings, dependency));
  }
}
