/*
 * Exposes a RadioManager as a Lifecycle through PlaybackListenerModule.INSTANCE.bindRadioListener.
 * get resolves the manager, and the static provideInstance performs the module call and the null
 * check.
 */
package app.di5;

import app.scale.Lifecycle;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import playback.radio.RadioManager;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RadioServiceFactory implements Factory<Lifecycle> {
  /**
   * Resolved only inside get, once per call; the factory never keeps the resolved manager.
   */
  private final Provider<RadioManager> radioManagerProvider;

  public RadioServiceFactory(Provider<RadioManager> radioManagerProvider) {
    this.radioManagerProvider = radioManagerProvider;
  }

  @Override
  public Lifecycle get() {
    return provideInstance(radioManagerProvider.get());
  }

  public static RadioServiceFactory create(Provider<RadioManager> radioManagerProvider) {
    return new RadioServiceFactory(radioManagerProvider);
  }

  public static Lifecycle provideInstance(RadioManager radioManager) {
    // A null return from bindRadioListener raises a NullPointerException here rather than reaching
    // whatever consumes the Lifecycle.
    return Preconditions.checkNotNullFromProvides(PlaybackListenerModule.INSTANCE.bindRadioListener(radioManager));
  }
}
