/*
 * Assembles DalteNixWrapper from UserPreferences, a ToggleableConcurrencyStrategy and a
 * CastController through ServicesModule.provideDalteNixWrapper. get() reads the three providers in
 * that order on every call and checks the result for null. The factory holds nothing else.
 */
package app.di.factories;

import app.DalteNixWrapper;
import app.cast.CastController;
import app.playback4.ToggleableConcurrencyStrategy;
import app.preferences.UserPreferences;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Supplies DalteNixWrapper from ServicesModule.provideDalteNixWrapper.
 * DalteNixFactory consumes this type as its own input.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PlaybackCoordinatorFactory implements Factory<DalteNixWrapper> {
  private final Provider<UserPreferences> userStorageProvider;

  /**
   * Named dalteNixStrategy yet typed ToggleableConcurrencyStrategy. The ConcurrencyObserver that
   * DalteNixFactory builds comes from the wrapper, not directly from this provider.
   */
  private final Provider<ToggleableConcurrencyStrategy> dalteNixStrategyProvider;

  /**
   * CastController is also an input to PlaybackReporterFactory, so both bindings depend on the
   * same CastController binding.
   */
  private final Provider<CastController> castSessionManagerProvider;

  public PlaybackCoordinatorFactory(Provider<UserPreferences> userStorageProvider,
      Provider<ToggleableConcurrencyStrategy> dalteNixStrategyProvider,
      Provider<CastController> castSessionManagerProvider) {
    this.userStorageProvider = userStorageProvider;
    this.dalteNixStrategyProvider = dalteNixStrategyProvider;
    this.castSessionManagerProvider = castSessionManagerProvider;
  }

  @Override
  public DalteNixWrapper get() {
    return providePlaybackCoordinator(userStorageProvider.get(), dalteNixStrategyProvider.get(), castSessionManagerProvider.get());
  }

  public static PlaybackCoordinatorFactory create(Provider<UserPreferences> userStorageProvider,
      Provider<ToggleableConcurrencyStrategy> dalteNixStrategyProvider,
      Provider<CastController> castSessionManagerProvider) {
    return new PlaybackCoordinatorFactory(userStorageProvider, dalteNixStrategyProvider, castSessionManagerProvider);
  }

  public static DalteNixWrapper providePlaybackCoordinator(UserPreferences userStorage,
      ToggleableConcurrencyStrategy dalteNixStrategy, CastController castSessionManager) {
    // A null wrapper raises NullPointerException here, so DalteNixFactory never receives null by
    // this route.
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideDalteNixWrapper(userStorage, dalteNixStrategy, castSessionManager));
  }
}
