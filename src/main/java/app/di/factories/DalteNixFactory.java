/*
 * Dagger factory for ConcurrencyObserver. get() fetches a DalteNixWrapper, passes it to
 * ServicesModule.provideDalteNixStrategy and rejects a null result.
 */
package app.di.factories;

import app.DalteNixWrapper;
import app.playback4.ConcurrencyObserver;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Supplies ConcurrencyObserver from ServicesModule.provideDalteNixStrategy. It is
 * derived solely from the DalteNixWrapper binding (see PlaybackCoordinatorFactory).
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DalteNixFactory implements Factory<ConcurrencyObserver> {
  private final Provider<DalteNixWrapper> dalteNixWrapperProvider;

  public DalteNixFactory(
      Provider<DalteNixWrapper> dalteNixWrapperProvider) {
    this.dalteNixWrapperProvider = dalteNixWrapperProvider;
  }

  @Override
  public ConcurrencyObserver get() {
    // Obtaining the wrapper can in turn require UserPreferences, ToggleableConcurrencyStrategy and
    // CastController, the inputs PlaybackCoordinatorFactory takes.
    return provideDalteNix(dalteNixWrapperProvider.get());
  }

  public static DalteNixFactory create(
      Provider<DalteNixWrapper> dalteNixWrapperProvider) {
    return new DalteNixFactory(dalteNixWrapperProvider);
  }

  public static ConcurrencyObserver provideDalteNix(
      DalteNixWrapper dalteNixWrapper) {
    // NullPointerException is thrown here when the module returns null.
    return Preconditions.checkNotNullFromProvides(ServicesModule.INSTANCE.provideDalteNixStrategy(dalteNixWrapper));
  }
}
