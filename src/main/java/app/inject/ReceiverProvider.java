/*
 * Wraps a PlayerControl into a PlayerViewHelper via TrackerModule.providePlaybackTracker. The
 * PlayerControl is the same type ServiceComponentProvider passes into the session callback.
 */
package app.inject;

import app.playback.core.PlayerControl;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import playback.util.PlayerViewHelper;

/**
 * ScopeMetadata is empty, so the binding is unscoped and each request for a PlayerViewHelper runs
 * provide again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReceiverProvider implements Factory<PlayerViewHelper> {
  private final Provider<PlayerControl> storeProvider;

  public ReceiverProvider(Provider<PlayerControl> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public PlayerViewHelper get() {
    return provide(storeProvider.get());
  }

  public static ReceiverProvider create(Provider<PlayerControl> storeProvider) {
    return new ReceiverProvider(storeProvider);
  }

  public static PlayerViewHelper provide(PlayerControl store) {
    // A null helper from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(TrackerModule.INSTANCE.providePlaybackTracker(store));
  }
}
