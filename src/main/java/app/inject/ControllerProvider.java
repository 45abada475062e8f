/*
 * Exposes the RemoteVolumeController as a KeyEventHandler by passing it to
 * CastModule.bindRemoteVolumeProvider. Code that asks for a KeyEventHandler receives whatever that
 * method returns for the controller.
 */
package app.inject;

import app.playback.cast.KeyEventHandler;
import app.playback.cast.RemoteVolumeController;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * QualifierMetadata is empty, so neither the result nor its one dependency carries a qualifier.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ControllerProvider implements Factory<KeyEventHandler> {
  private final Provider<RemoteVolumeController> sessionProvider;

  public ControllerProvider(Provider<RemoteVolumeController> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public KeyEventHandler get() {
    return provide(sessionProvider.get());
  }

  public static ControllerProvider create(Provider<RemoteVolumeController> sessionProvider) {
    return new ControllerProvider(sessionProvider);
  }

  public static KeyEventHandler provide(RemoteVolumeController session) {
    // A null return from the binding method becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(CastModule.INSTANCE.bindRemoteVolumeProvider(session));
  }
}
