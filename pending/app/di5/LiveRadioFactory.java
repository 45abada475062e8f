/*
 * Builds RadioManager from four inputs: the application context, an AuthTokenProvider, the live
 * metadata manager and player control. get() fetches each from its provider and passes them in a
 * fixed order to RadioModule.provideRadioMetadata through the static method, which rejects a null
 * result. The factory stores only providers, so each get() call repeats all four lookups and the
 * module call.
 */
package app.di5;

import android.content.Context;
import app.account.AuthTokenProvider;
import app.playback.core.PlayerControl;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import playback.live.LiveMetadataManager;
import playback.radio.RadioManager;

/**
 * Supplies RadioManager via RadioModule.provideRadioMetadata. Unlike RadioSessionFactory it takes
 * a LiveMetadataManager, not a SubscriptionProvider, so the two constructors are not
 * interchangeable.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class LiveRadioFactory implements Factory<RadioManager> {
  /**
   * The class's qualifier metadata names the Hilt ApplicationContext qualifier, which applies to
   * this Context input.
   */
  private final Provider<Context> contextProvider;

  /**
   * The field name suggests a repository, but the provider yields an AuthTokenProvider; it still
   * reaches the module in the radioRepository slot.
   */
  private final Provider<AuthTokenProvider> radioRepositoryProvider;

  private final Provider<LiveMetadataManager> liveMetadataManagerProvider;

  private final Provider<PlayerControl> playbackManagerProvider;

  public LiveRadioFactory(Provider<Context> contextProvider,
      Provider<AuthTokenProvider> radioRepositoryProvider,
      Provider<LiveMetadataManager> liveMetadataManagerProvider,
      Provider<PlayerControl> playbackManagerProvider) {
    this.contextProvider = contextProvider;
    this.radioRepositoryProvider = radioRepositoryProvider;
    this.liveMetadataManagerProvider = liveMetadataManagerProvider;
    this.playbackManagerProvider = playbackManagerProvider;
  }

  @Override
  public RadioManager get() {
    // Arguments are resolved left to right, so the context provider is queried first and player
    // control last on each call.
    return provideRadioMetadata(contextProvider.get(), radioRepositoryProvider.get(), liveMetadataManagerProvider.get(), playbackManagerProvider.get());
  }

  public static LiveRadioFactory create(Provider<Context> contextProvider,
      Provider<AuthTokenProvider> radioRepositoryProvider,
      Provider<LiveMetadataManager> liveMetadataManagerProvider,
      Provider<PlayerControl> playbackManagerProvider) {
    return new LiveRadioFactory(contextProvider, radioRepositoryProvider, liveMetadataManagerProvider, playbackManagerProvider);
  }

  /**
   * The module result passes through checkNotNullFromProvides, so a null RadioManager fails here
   * with a NullPointerException.
   */
  public static RadioManager provideRadioMetadata(Context context,
      AuthTokenProvider radioRepository, LiveMetadataManager liveMetadataManager,
      PlayerControl playbackManager) {
    return Preconditions.checkNotNullFromProvides(RadioModule.INSTANCE.provideRadioMetadata(context, radioRepository, liveMetadataManager, playbackManager));
  }
}
