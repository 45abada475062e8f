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
import playback.live.LiveMetadataProvider;
import subscription.provider.SubscriptionProvider;

/**
 * Supplies LiveMetadataProvider through RadioModule.provideRadioManager. It shares the context,
 * token and player inputs with LiveRadioFactory, but takes a SubscriptionProvider where that one
 * takes a LiveMetadataManager.
 */
@s_2("javax.inject.Singleton")
@r_2("dagger.hilt.android.qualifiers.ApplicationContext")
@e_2
public final class RadioSessionFactory implements h_2<LiveMetadataProvider> {
  private final c_2<Context> contextProvider;

  /**
   * Holds an AuthTokenProvider despite the repository-style name. It is passed on as
   * radioRepository.
   */
  private final c_2<AuthTokenProvider> radioRepositoryProvider;

  private final c_2<SubscriptionProvider> subscriptionProvider;

  private final c_2<PlayerControl> playbackManagerProvider;

  public RadioSessionFactory(c_2<Context> contextProvider,
      c_2<AuthTokenProvider> radioRepositoryProvider,
      c_2<SubscriptionProvider> subscriptionProvider,
      c_2<PlayerControl> playbackManagerProvider) {
    this.contextProvider = contextProvider;
    this.radioRepositoryProvider = radioRepositoryProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.playbackManagerProvider = playbackManagerProvider;
  }

  @Override
  public LiveMetadataProvider get() {
    // All four providers are resolved left to right on each call.
    return provideRadioManager(contextProvider.get(), radioRepositoryProvider.get(), subscriptionProvider.get(), playbackManagerProvider.get());
  }

  public static RadioSessionFactory create(c_2<Context> contextProvider,
      c_2<AuthTokenProvider> radioRepositoryProvider,
      c_2<SubscriptionProvider> subscriptionProvider,
      c_2<PlayerControl> playbackManagerProvider) {
    return new RadioSessionFactory(contextProvider, radioRepositoryProvider, subscriptionProvider, playbackManagerProvider);
  }

  public static LiveMetadataProvider provideRadioManager(Context context,
      AuthTokenProvider radioRepository, SubscriptionProvider subscriptionProvider,
      PlayerControl playbackManager) {
    return p_2.f(RadioModule.INSTANCE.provideRadioManager(context, radioRepository, subscriptionProvider, playbackManager));
  }
}
