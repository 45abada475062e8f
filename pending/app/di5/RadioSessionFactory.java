/*
 * Builds LiveMetadataProvider from the application context, an AuthTokenProvider, the subscription
 * provider and player control. get() resolves the four providers and hands the values to
 * RadioModule.provideRadioManager through the static method, which null-checks the result. Only
 * providers are kept, so nothing built survives between get() calls.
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
import playback.live.LiveMetadataProvider;
import subscription.provider.SubscriptionProvider;

/**
 * Supplies LiveMetadataProvider through RadioModule.provideRadioManager. It shares the context,
 * token and player inputs with LiveRadioFactory, but takes a SubscriptionProvider where that one
 * takes a LiveMetadataManager.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class RadioSessionFactory implements Factory<LiveMetadataProvider> {
  /**
   * Per the class's qualifier metadata, this Context input carries the Hilt ApplicationContext
   * qualifier.
   */
  private final Provider<Context> contextProvider;

  /**
   * Holds an AuthTokenProvider despite the repository-style name. It is passed on as
   * radioRepository.
   */
  private final Provider<AuthTokenProvider> radioRepositoryProvider;

  /**
   * Unlike the other fields this one drops the Provider suffix from its name, yet it still holds a
   * Provider, which get() resolves before use.
   */
  private final Provider<SubscriptionProvider> subscriptionProvider;

  private final Provider<PlayerControl> playbackManagerProvider;

  public RadioSessionFactory(Provider<Context> contextProvider,
      Provider<AuthTokenProvider> radioRepositoryProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<PlayerControl> playbackManagerProvider) {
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

  public static RadioSessionFactory create(Provider<Context> contextProvider,
      Provider<AuthTokenProvider> radioRepositoryProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<PlayerControl> playbackManagerProvider) {
    // create() adds nothing beyond the constructor; both keep the argument order context, token,
    // subscription, player.
    return new RadioSessionFactory(contextProvider, radioRepositoryProvider, subscriptionProvider, playbackManagerProvider);
  }

  /**
   * Named for a radio manager but returns LiveMetadataProvider, matching the RadioModule method it
   * calls; a null result there becomes a NullPointerException.
   */
  public static LiveMetadataProvider provideRadioManager(Context context,
      AuthTokenProvider radioRepository, SubscriptionProvider subscriptionProvider,
      PlayerControl playbackManager) {
    return Preconditions.checkNotNullFromProvides(RadioModule.INSTANCE.provideRadioManager(context, radioRepository, subscriptionProvider, playbackManager));
  }
}
