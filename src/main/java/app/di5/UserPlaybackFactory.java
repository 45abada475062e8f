/*
 * Builds the playerwidget2 StateProvider from UserPreferences and a PlayerControl via
 * PlaybackWidgetModule.INSTANCE.createWidgetSource. get resolves both providers, preferences
 * first, and passes them to the static provideInstance, which can also be used directly with ready
 * objects.
 */
package app.di5;

import app.playback.core.PlayerControl;
import app.preferences.UserPreferences;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import playerwidget2.StateProvider;

/**
 * The Singleton scope is only recorded; each get call runs createWidgetSource again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserPlaybackFactory implements Factory<StateProvider> {
  private final Provider<UserPreferences> userStorageProvider;

  private final Provider<PlayerControl> playbackManagerProvider;

  /**
   * Stores the two providers unresolved, so nothing is built until get runs.
   */
  public UserPlaybackFactory(Provider<UserPreferences> userStorageProvider,
      Provider<PlayerControl> playbackManagerProvider) {
    this.userStorageProvider = userStorageProvider;
    this.playbackManagerProvider = playbackManagerProvider;
  }

  @Override
  public StateProvider get() {
    return provideInstance(userStorageProvider.get(), playbackManagerProvider.get());
  }

  public static UserPlaybackFactory create(Provider<UserPreferences> userStorageProvider,
      Provider<PlayerControl> playbackManagerProvider) {
    return new UserPlaybackFactory(userStorageProvider, playbackManagerProvider);
  }

  public static StateProvider provideInstance(UserPreferences userStorage,
      PlayerControl playbackManager) {
    // A null return from createWidgetSource is turned into a NullPointerException here rather than
    // injected.
    return Preconditions.checkNotNullFromProvides(PlaybackWidgetModule.INSTANCE.createWidgetSource(userStorage, playbackManager));
  }
}
