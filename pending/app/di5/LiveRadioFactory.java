package app.di5;

import android.content.Context;
import app.account.AuthTokenProvider;
import app.playback.core.PlayerControl;
import jr.e_2;
import jr.h_2;
import jr.p_2;
import jr.r_2;
import jr.s_2;
import mt.c_2;
import playback.live.LiveMetadataManager;
import playback.radio.RadioManager;

/**
 * Supplies RadioManager via RadioModule.provideRadioMetadata. Unlike RadioSessionFactory it takes
 * a LiveMetadataManager, not a SubscriptionProvider, so the two constructors are not
 * interchangeable.
 */
@s_2("javax.inject.Singleton")
@r_2("dagger.hilt.android.qualifiers.ApplicationContext")
@e_2
public final class LiveRadioFactory implements h_2<RadioManager> {
  private final c_2<Context> contextProvider;

  private final c_2<AuthTokenProvider> radioRepositoryProvider;

  private final c_2<LiveMetadataManager> liveMetadataManagerProvider;

  private final c_2<PlayerControl> playbackManagerProvider;

  public LiveRadioFactory(c_2<Context> contextProvider,
      c_2<AuthTokenProvider> radioRepositoryProvider,
      c_2<LiveMetadataManager> liveMetadataManagerProvider,
      c_2<PlayerControl> playbackManagerProvider) {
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

  public static LiveRadioFactory create(c_2<Context> contextProvider,
      c_2<AuthTokenProvider> radioRepositoryProvider,
      c_2<LiveMetadataManager> liveMetadataManagerProvider,
      c_2<PlayerControl> playbackManagerProvider) {
    return new LiveRadioFactory(contextProvider, radioRepositoryProvider, liveMetadataManagerProvider, playbackManagerProvider);
  }

  public static RadioManager provideRadioMetadata(Context context,
      AuthTokenProvider radioRepository, LiveMetadataManager liveMetadataManager,
      PlayerControl playbackManager) {
    return p_2.f(RadioModule.INSTANCE.provideRadioMetadata(context, radioRepository, liveMetadataManager, playbackManager));
  }
}
